/*
 * Parcelable pair of a type and a title, for passing a route plan entry between Android
 * components.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoutePlanDetail implements Parcelable {
    public String type;
    public String title;

    public RoutePlanDetail() {
    }

    /**
     * Reads type then title, the same order writeToParcel writes them; the two methods must stay
     * in step.
     */
    protected RoutePlanDetail(Parcel in) {
        type = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
    }

    public static final Creator<RoutePlanDetail> CREATOR = new Creator<RoutePlanDetail>() {
        @Override
        public RoutePlanDetail createFromParcel(Parcel source) {
            return new RoutePlanDetail(source);
        }

        @Override
        public RoutePlanDetail[] newArray(int size) {
            return new RoutePlanDetail[size];
        }
    };
}
