/*
 * Holds one planned route: its line name, time, walking figure, a far-apart flag and a list of
 * RoutePlanDetail steps. It can be turned into JSON with Gson or copied through a Parcel, where
 * the constructor reads the five values in the order writeToParcel writes them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 路线规划实体
 */
public class RoutePlan implements Parcelable {

    /**
     * Builds a new Gson on each call and serializes all five public fields, including the data
     * list.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        // The label reads RoutePlanTransit, and only lineName, useTime and stepNum appear;
        // isLongRoad and data are left out.
        return "RoutePlanTransit{" + "lineName='" + lineName + '\'' + ", useTime='" + useTime + '\'' + ", stepNum='"
                + stepNum + '\'' + '}';
    }

    /**
     * 路线
     */
    public String lineName;
    /**
     * 用时
     */
    public String useTime;
    /**
     * 步行多少米
     */
    public String stepNum;
    /**
     * 两个点是否距离过远
     */
    public boolean isLongRoad;
    /**
     * 路线所有数据
     */
    public ArrayList<RoutePlanDetail> data;

    public RoutePlan() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lineName);
        dest.writeString(this.useTime);
        dest.writeString(this.stepNum);
        dest.writeByte(isLongRoad ? (byte) 1 : (byte) 0);
        dest.writeList(this.data);
    }

    private RoutePlan(Parcel in) {
        this.lineName = in.readString();
        this.useTime = in.readString();
        this.stepNum = in.readString();
        this.isLongRoad = in.readByte() != 0;
        // The RoutePlanDetail class loader lets the list elements be rebuilt; a list written as
        // null by writeList comes back as null.
        this.data = in.readArrayList(RoutePlanDetail.class.getClassLoader());
    }

    public static final Creator<RoutePlan> CREATOR = new Creator<RoutePlan>() {
        public RoutePlan createFromParcel(Parcel source) {
            return new RoutePlan(source);
        }

        public RoutePlan[] newArray(int size) {
            return new RoutePlan[size];
        }
    };
}
