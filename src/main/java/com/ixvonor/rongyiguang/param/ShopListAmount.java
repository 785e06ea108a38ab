/*
 * Groups an order price and a delivery fee with a list of OrderList entries, and passes them
 * between components as a Parcelable. The two doubles are written first and the list last, and the
 * Parcel constructor reads them back in that order.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopListAmount implements Parcelable{
    public double orderPrice;
    public double expressFee;
    public ArrayList<OrderList> orderList;

    public ShopListAmount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.orderPrice);
        dest.writeDouble(this.expressFee);
        // writeTypedList stores the element count and then each element without its class name,
        // which is why the reader needs OrderList.CREATOR; a null list is read back as null.
        dest.writeTypedList(this.orderList);
    }

    protected ShopListAmount(Parcel in) {
        this.orderPrice = in.readDouble();
        this.expressFee = in.readDouble();
        this.orderList = in.createTypedArrayList(OrderList.CREATOR);
    }

    public static final Creator<ShopListAmount> CREATOR = new Creator<ShopListAmount>() {
        @Override
        public ShopListAmount createFromParcel(Parcel source) {
            return new ShopListAmount(source);
        }

        @Override
        public ShopListAmount[] newArray(int size) {
            return new ShopListAmount[size];
        }
    };
}
