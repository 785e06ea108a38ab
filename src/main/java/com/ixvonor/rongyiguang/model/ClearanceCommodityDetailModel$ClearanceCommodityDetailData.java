/*
 * Holds a title, a list of CommodityDetail items and a list of picture strings, and converts them
 * to JSON through Gson or to an Android Parcel. writeToParcel writes title, list and pics in that
 * order, and the Parcel constructor reads them back in the same order; changing one side alone
 * misaligns every later field.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.CommodityDetail;

import java.util.ArrayList;

public class ClearanceCommodityDetailModel$ClearanceCommodityDetailData implements Parcelable {

    public String title;

    public ArrayList<CommodityDetail> list;

    public ArrayList<String> pics;

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public ClearanceCommodityDetailModel$ClearanceCommodityDetailData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.list);
        dest.writeStringList(this.pics);
    }

    protected ClearanceCommodityDetailModel$ClearanceCommodityDetailData(Parcel in) {
        this.title = in.readString();
        // writeTypedList stores the items without class names, so reading must name the element
        // type's CREATOR directly, as done here with CommodityDetail.CREATOR.
        this.list = in.createTypedArrayList(CommodityDetail.CREATOR);
        this.pics = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ClearanceCommodityDetailModel$ClearanceCommodityDetailData> CREATOR = new ClearanceCommodityDetailDataCreator();
}
