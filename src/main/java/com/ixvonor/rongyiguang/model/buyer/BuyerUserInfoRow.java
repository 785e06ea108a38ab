/*
 * Carries one page of buyer user records, a BaseInfo page descriptor plus a list of BuyerUserInfo,
 * across Android Parcel boundaries. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: page first, then data.
 */
package com.ixvonor.rongyiguang.model.buyer;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.BaseInfo;
import com.ixvonor.rongyiguang.bean.BuyerUserInfo;

import java.util.ArrayList;

public class BuyerUserInfoRow implements Parcelable {

    public BaseInfo page;
    public ArrayList<BuyerUserInfo> data;
    /**
     * Android finds this static CREATOR field when it unmarshals the class from a Parcel.
     */
    public static final Creator<BuyerUserInfoRow> CREATOR = new BuyerUserInfoRowCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.page, 0);
        dest.writeTypedList(data);
    }

    public BuyerUserInfoRow() {
    }

    protected BuyerUserInfoRow(Parcel in) {
        // Reads back in write order. A list that was written as null comes back as null.
        this.page = in.readParcelable(BaseInfo.class.getClassLoader());
        this.data = in.createTypedArrayList(BuyerUserInfo.CREATOR);
    }

}
