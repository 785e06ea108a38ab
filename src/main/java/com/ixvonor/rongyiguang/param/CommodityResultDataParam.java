/*
 * Holds a current and an original price with a list of ShoppingCart items and sends them through a
 * Parcel. The two doubles go first, then the list, and the constructor reads them back in that
 * same order.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.ShoppingCart;

import java.util.ArrayList;

public class CommodityResultDataParam implements Parcelable {

    public double currentPrice;
    public double originalPrice;
    public ArrayList<ShoppingCart> shoppingCarts;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(currentPrice);
        dest.writeDouble(originalPrice);
        dest.writeList(shoppingCarts);
    }

    public static Parcelable.Creator<CommodityResultDataParam> CREATOR = new CommodityResultDataParamCreator();

    public CommodityResultDataParam() {
    }

    CommodityResultDataParam(Parcel in) {
        currentPrice = in.readDouble();
        originalPrice = in.readDouble();
        // Passing the ShoppingCart class loader lets the Parcel rebuild the list's elements as
        // that class.
        shoppingCarts = in.readArrayList(ShoppingCart.class.getClassLoader());
    }
}
