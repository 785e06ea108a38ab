/*
 * Wraps one page of MallLiveDetail entries with its page info so the pair can travel as a
 * Parcelable. The list is written first and the page second, and the Parcel constructor reads them
 * back in that order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MallLiveResult implements Parcelable {
    public ArrayList<MallLiveDetail> data;
    public BaseInfo page;

    public MallLiveResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
        dest.writeParcelable(this.page, 0);
    }

    protected MallLiveResult(Parcel in) {
        this.data = in.createTypedArrayList(MallLiveDetail.CREATOR);
        // Uses the class loader of BaseInfo so that the object written by writeParcelable can be
        // found and rebuilt.
        this.page = in.readParcelable(BaseInfo.class.getClassLoader());
    }

    public static final Creator<MallLiveResult> CREATOR = new Creator<MallLiveResult>() {
        public MallLiveResult createFromParcel(Parcel source) {
            return new MallLiveResult(source);
        }

        public MallLiveResult[] newArray(int size) {
            return new MallLiveResult[size];
        }
    };
}
