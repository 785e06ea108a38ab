/*
 * Holds a list of commodity details plus an int nextFrom, and moves them through an Android Parcel
 * after the fields written by its base list model.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.model.InfoBaseListModel;

import java.util.ArrayList;

public class CommodityList extends InfoBaseListModel implements Parcelable {
    public int nextFrom;
    public ArrayList<CommodityDetail> commodityList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base model's state goes first, and the parcel constructor calls super(in) first as
        // well, so the two orders must stay in step.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.nextFrom);
        dest.writeTypedList(commodityList);
    }

    public CommodityList() {
    }

    protected CommodityList(Parcel in) {
        super(in);
        this.nextFrom = in.readInt();
        // This pairs with writeTypedList and rebuilds each entry through CommodityDetail.CREATOR;
        // a null list that was written comes back as null.
        this.commodityList = in.createTypedArrayList(CommodityDetail.CREATOR);
    }

    public static final Parcelable.Creator<CommodityList> CREATOR = new CommodityListCreator();
}
