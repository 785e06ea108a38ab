/*
 * Holds a parent order's summary (delivery mode, item and rebate totals, overall price, payment
 * deadline, per-status counts) and its per-shop OrderModerDetail list. Helper checks read
 * supportWay and orderModelListNum, and writeToParcel and the Parcel constructor move the fields
 * in one shared order, with CREATOR routing through OrderModerDataCreator.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 父订单数据
 */
public class OrderModerData extends BaseBean implements Parcelable{

    public int supportWay;//(全集标识)1-全部支持自提，2-全部只支持快递
    public int totalCommodityNum;//父订单商商品总数量
    public int rebateNum;//总返利数
    public double totalOrderPrice;//总订单金额
    public String paymentWaitMax;//截止付款时间
    public String message;//提示语

    public int[] orderModelListNum;//订单个数 0：总订单个数，1:支付状态是待发货数量，2:待自提数量

    public ArrayList<OrderModerDetail> orderModelList; //店铺订单集合

    public boolean hasAllSupportWayOrder(){
        // True only when the count array exists, has exactly three slots and a positive first
        // slot: {2,1,1} gives true, while {0,0,0}, a two-slot array or null give false.
        return orderModelListNum != null && orderModelListNum.length == 3 && orderModelListNum[0] > 0;
    }

    //1-全部支持自提，2-全部只支持快递
    public boolean isOnlySupportExpress(){
        // supportWay 2 means express only and 1 means self pickup only; any other value makes both
        // checks false.
        return supportWay == 2;
    }

    public boolean isOnlySupportSelf(){
        return supportWay == 1;
    }

    public OrderModerData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.supportWay);
        dest.writeInt(this.totalCommodityNum);
        dest.writeInt(this.rebateNum);
        dest.writeDouble(this.totalOrderPrice);
        dest.writeString(this.paymentWaitMax);
        dest.writeString(this.message);
        // writeIntArray keeps a null array distinct from an empty one, and createIntArray below
        // restores that null.
        dest.writeIntArray(this.orderModelListNum);
        dest.writeTypedList(orderModelList);
    }

    protected OrderModerData(Parcel in) {
        this.supportWay = in.readInt();
        this.totalCommodityNum = in.readInt();
        this.rebateNum = in.readInt();
        this.totalOrderPrice = in.readDouble();
        this.paymentWaitMax = in.readString();
        this.message = in.readString();
        this.orderModelListNum = in.createIntArray();
        this.orderModelList = in.createTypedArrayList(OrderModerDetail.CREATOR);
    }

    public static final Creator<OrderModerData> CREATOR = new OrderModerDataCreator();
}
