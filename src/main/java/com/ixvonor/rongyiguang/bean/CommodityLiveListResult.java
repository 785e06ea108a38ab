/*
 * Pairs a list of commodity details with a BaseInfo page object and moves both through a Parcel,
 * list first and page second.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommodityLiveListResult implements Parcelable {
    public ArrayList<CommodityDetail> data;
    public BaseInfo page;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
        // Flags are passed as 0 rather than the caller's flags. The reader restores the page with
        // BaseInfo's class loader, and a null page comes back as null.
        dest.writeParcelable(this.page, 0);
    }

    public CommodityLiveListResult() {
    }

    protected CommodityLiveListResult(Parcel in) {
        this.data = in.createTypedArrayList(CommodityDetail.CREATOR);
        this.page = in.readParcelable(BaseInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommodityLiveListResult> CREATOR = new CommodityLiveListResultCreator();
}
