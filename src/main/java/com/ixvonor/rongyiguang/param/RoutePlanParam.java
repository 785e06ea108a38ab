/*
 * Describes one route plan: a line name, a time, the step count as text, a long-road flag and a
 * list of RoutePlanDetail steps. These are copied through a Parcel in that order.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoutePlanParam implements Parcelable {
    public String lineName;
    public String useTime;
    public String stepNum;
    public boolean isLongRoad;
    public ArrayList<RoutePlanDetail> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lineName);
        dest.writeString(this.useTime);
        dest.writeString(this.stepNum);
        // The flag becomes byte 1 or 0, and it is read back as true for any non-zero byte.
        dest.writeByte(this.isLongRoad ? (byte) 1 : (byte) 0);
        dest.writeList(this.data);
    }

    public RoutePlanParam() {
    }

    RoutePlanParam(Parcel in) {
        this.lineName = in.readString();
        this.useTime = in.readString();
        this.stepNum = in.readString();
        this.isLongRoad = in.readByte() != 0;
        // The elements were written with writeList, so the class loader of RoutePlanDetail is
        // passed in to resolve their classes when reading.
        this.data = in.readArrayList(RoutePlanDetail.class.getClassLoader());
    }

    public static final Creator<RoutePlanParam> CREATOR = new RoutePlanParamCreator();
}
