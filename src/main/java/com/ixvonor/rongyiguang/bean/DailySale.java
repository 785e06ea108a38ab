/*
 * Holds one day's sale data (a timestamp, a position, a URL and a list of DailySaleList entries)
 * and flattens it into an Android Parcel. Parcel fields are positional, so the write order in
 * writeToParcel must match the read order in the Parcel constructor exactly. DailySaleCreator and
 * DailySaleListCreator call those constructors.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DailySale implements Parcelable {

    public long nowDate;
    public int currentPosition;
    public String dailySaleUrl;
    public ArrayList<DailySaleList> dailySaleList;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.nowDate);
        dest.writeInt(this.currentPosition);
        dest.writeString(this.dailySaleUrl);
        // The typed list is written last, after the scalar fields, so the constructor must also
        // read it last, using the nested class's CREATOR.
        dest.writeTypedList(dailySaleList);
    }

    public DailySale() {
    }

    protected DailySale(Parcel in) {
        this.nowDate = in.readLong();
        this.currentPosition = in.readInt();
        this.dailySaleUrl = in.readString();
        this.dailySaleList = in.createTypedArrayList(DailySaleList.CREATOR);
    }

    public static final Creator<DailySale> CREATOR = new DailySaleCreator();

    /**
     * One entry of the sale list, with its own positional Parcel layout of ten fields that are
     * written and read in the same order.
     */
    public static class DailySaleList implements Parcelable {

        public int type;
        public int stockCount;
        public String typeVal;
        public String title;
        public String origPrice;
        public String currPrice;
        public long publishBeginAt;
        public long publishEndAt;
        public String dailyPic;
        public String label;

        public DailySaleList() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeInt(this.stockCount);
            dest.writeString(this.typeVal);
            dest.writeString(this.title);
            dest.writeString(this.origPrice);
            dest.writeString(this.currPrice);
            // publishBeginAt and publishEndAt are longs paired with readLong; writing either with
            // another width would shift every later field on read.
            dest.writeLong(this.publishBeginAt);
            dest.writeLong(this.publishEndAt);
            dest.writeString(this.dailyPic);
            dest.writeString(this.label);
        }

        protected DailySaleList(Parcel in) {
            this.type = in.readInt();
            this.stockCount = in.readInt();
            this.typeVal = in.readString();
            this.title = in.readString();
            this.origPrice = in.readString();
            this.currPrice = in.readString();
            this.publishBeginAt = in.readLong();
            this.publishEndAt = in.readLong();
            this.dailyPic = in.readString();
            this.label = in.readString();
        }

        public static final Parcelable.Creator<DailySaleList> CREATOR = new DailySaleListCreator();
    }
}
