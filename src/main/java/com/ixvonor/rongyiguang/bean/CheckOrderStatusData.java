/*
 * Carries a list of closed order numbers through an Android Parcel, with
 * CheckOrderStatusDataCreator doing the reading.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CheckOrderStatusData extends BaseBean implements Parcelable {
    public ArrayList<String> closeOrderNums;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this list goes into the parcel. writeToParcel makes no call into BaseBean, so
        // nothing inherited is written or read back.
        dest.writeStringList(this.closeOrderNums);
    }

    public CheckOrderStatusData() {
    }

    protected CheckOrderStatusData(Parcel in) {
        this.closeOrderNums = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CheckOrderStatusData> CREATOR = new CheckOrderStatusDataCreator();
}
