/*
 * Gathers a platform rebate amount and per-shop amounts for a maximum integral query, serialized
 * to JSON by Gson or passed through a Parcel. The order total and postage are transient, so Gson
 * leaves them out of the JSON. writeToParcel still writes them, because the transient keyword has
 * no effect on a Parcel.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class GetMaxIntegralParam extends BaseParam implements Parcelable {

    /**
     * 平台抵扣金额
     */
    public double platformRebateAmount;

    /**
     * 商品总价，不包括邮费
     */
    transient public double orderAllPrice;

    /**
     * 邮费
     */
    transient public double orderAllPostage;

    public ArrayList<ShopListAmount> shopListAmount;

    public GetMaxIntegralParam() {
    }


    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.platformRebateAmount);
        dest.writeDouble(this.orderAllPrice);
        dest.writeDouble(this.orderAllPostage);
        dest.writeTypedList(this.shopListAmount);
    }

    protected GetMaxIntegralParam(Parcel in) {
        this.platformRebateAmount = in.readDouble();
        this.orderAllPrice = in.readDouble();
        this.orderAllPostage = in.readDouble();
        // Each element is rebuilt with ShopListAmount.CREATOR, which matches the writeTypedList
        // call in writeToParcel.
        this.shopListAmount = in.createTypedArrayList(ShopListAmount.CREATOR);
    }

    public static final Parcelable.Creator<GetMaxIntegralParam> CREATOR = new GetMaxIntegralParamCreator();

}
