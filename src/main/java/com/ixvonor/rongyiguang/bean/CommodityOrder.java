/*
 * Groups a list of commodities under a name with a selected flag, and carries all three through a
 * Parcel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommodityOrder implements Parcelable {
    /**
     * Starts unselected and travels as one byte, 1 for true and 0 for false; any non-zero byte
     * reads back as true.
     */
    public boolean isItemSelected = false;
    public String name;
    public ArrayList<Commodity> commodities;

    public CommodityOrder() {

    }

    CommodityOrder(Parcel in) {
        this.isItemSelected = in.readByte() != 0;
        this.name = in.readString();
        // This must mirror writeList, and Commodity's class loader lets it rebuild each element.
        this.commodities = in.readArrayList(Commodity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isItemSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeList(this.commodities);
    }

    public static final Parcelable.Creator<CommodityOrder> CREATOR = new CommodityOrderCreator();
}
