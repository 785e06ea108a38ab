/*
 * Groups an order's total price, shop postage and list of CommodityInfo items so they can travel
 * in a Parcel. The two doubles come first, then the list.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.CommodityInfo;

import java.util.ArrayList;

public class OrderCommodity implements Parcelable {

    public double orderPrice;//商品总价
    public double shopPostage;//店铺邮费
    public ArrayList<CommodityInfo> commoditys;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.orderPrice);
        dest.writeDouble(this.shopPostage);
        // writeTypedList writes no class names, so the constructor must rebuild the elements with
        // CommodityInfo.CREATOR. A null list comes back as null.
        dest.writeTypedList(this.commoditys);
    }

    public OrderCommodity() {
    }

    protected OrderCommodity(Parcel in) {
        this.orderPrice = in.readDouble();
        this.shopPostage = in.readDouble();
        this.commoditys = in.createTypedArrayList(CommodityInfo.CREATOR);
    }

    public static final Parcelable.Creator<OrderCommodity> CREATOR = new OrderCommodityCreator();
}
