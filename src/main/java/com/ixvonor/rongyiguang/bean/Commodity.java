/*
 * Holds a purchasable item with quantity limits, colour, size and two prices, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes every field, including
 * isSelected, in a fixed order, and the Parcel constructor, called by CREATOR, reads them back in
 * that same order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Commodity implements Parcelable {
    public String id;
    public String title;
    public String icon;
    public int orderNum;
    public int orderMaxNum;
    public int orderLimitNum;
    public String color;
    public String size;
    public double price;
    public double originalPrice;

    /**
     * Starts false on objects made with the no-argument constructor. Because it goes into the
     * parcel as a byte, a rebuilt copy keeps the sender's value rather than resetting to false.
     */
    public boolean isSelected = false;

    public Commodity(){

    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        // The three ints go out in the order orderNum, orderMaxNum, orderLimitNum; the constructor
        // reads them in that order, so swapping any two lines on one side silently swaps the
        // values.
        dest.writeInt(this.orderNum);
        dest.writeInt(this.orderMaxNum);
        dest.writeInt(this.orderLimitNum);
        dest.writeString(this.color);
        dest.writeString(this.size);
        // price is written before originalPrice, and both are doubles; the read side must take the
        // two doubles in the same sequence.
        dest.writeDouble(this.price);
        dest.writeDouble(this.originalPrice);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    Commodity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.orderNum = in.readInt();
        this.orderMaxNum = in.readInt();
        this.orderLimitNum = in.readInt();
        this.color = in.readString();
        this.size = in.readString();
        this.price = in.readDouble();
        this.originalPrice = in.readDouble();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<Commodity> CREATOR = new Creator<Commodity>() {
        @Override
        public Commodity createFromParcel(Parcel source) {
            return new Commodity(source);
        }

        @Override
        public Commodity[] newArray(int size) {
            return new Commodity[size];
        }
    };
}
