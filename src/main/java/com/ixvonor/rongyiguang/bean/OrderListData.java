/*
 * Describes one order as shown in an order list: shop and mall names, prices kept as strings,
 * status and close-type codes, guide contact data and the list of sub-orders. The getters turn the
 * price strings into doubles, and the is-methods test the status codes. The Parcelable part copies
 * every field declared here so the object can be passed between components, and MyOrderListData
 * builds on it.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.ArrayList;

public class OrderListData extends BaseBean implements Parcelable {
    public String parentOrderStatus;   //订单类型   1是刚下单支付   2 为支付已经成功  等待发货， 3  已经发货（不可退货）  订单结束以后（4 已经完成， 5 已经关闭 ）
    public String mallName;             //商场名称
    public String brandName;
    public String totalPrice;         //实际支付
    public String shopName;            //商铺名称
    public String shopId;              //商铺Id
    public String shopMid;             //商户Id
    public String shopLogo;            //商铺LOGO
    public String closeType;           //关闭订单类型  0 是已完成  1 是已关闭  2是补款关闭
    public String closeReason;         //关闭原因
    public ArrayList<SonOrderDetail> sonOrderList;
    public String commodityPostage;    //快递费用
    public String orderId;              //订单Id
    public String orderNum;
    public String comment;             //订单备注
    public double getOriginalTotalPrice() {
        // Returns 0 when StringHelper.isNotEmpty rejects the text. Otherwise the text is parsed,
        // so "88.00" gives 88.0, and text that is not a number makes Double.parseDouble throw
        // NumberFormatException.
        return  StringHelper.isNotEmpty(originalTotalPrice) ? Double.parseDouble(originalTotalPrice) : 0;
    }

    public double getTotalPrice() {
        // Applies the same rule as getOriginalTotalPrice to the amount actually paid.
        return  StringHelper.isNotEmpty(totalPrice) ? Double.parseDouble(totalPrice) : 0;
    }

    public double getCommodityPostage() {
        return  StringHelper.isNotEmpty(commodityPostage) ? Double.parseDouble(commodityPostage) : 0;
    }

    public String originalTotalPrice;   //原价
    public String buyerNickName;

    public String receiveType; //收货方式，"0"为快递
    public String nickName;		//导购名字
    public String userLogo;		//导购logo
    public String userName;		//导购名字
    public String userPhone;
    public String imId;		//导购imId

    public String guideId; //导购id
    public int guideType; //(0是导购，1是app的导购,2是专属导购)

    public boolean isExpress() {
        // The constant comes first, so a null receiveType returns false instead of throwing; only
        // "0" means express.
        return "0".equalsIgnoreCase(receiveType);
    }

    public boolean isGuide() {
        // Only type 1 passes; the ordinary guide 0 and the exclusive guide 2 both give false.
        return guideType == 1;
    }
    /**
        * 待付款
        */
    public boolean isOrderStatusPay() {
        // The status codes follow the list on parentOrderStatus: 1 awaiting payment, 2 paid and
        // awaiting shipment, 3 shipped, 4 completed, 5 closed. A null or unknown code makes every
        // one of these checks false.
        return "1".equalsIgnoreCase(parentOrderStatus);
    }

    /**
     * 待发货
     */
    public boolean isOrderStatusExpress() {
        return "2".equalsIgnoreCase(parentOrderStatus);
    }

    /**
     * 待收货
     */
    public boolean isOrderStatusExpressed() {
        return "3".equalsIgnoreCase(parentOrderStatus);
    }

    /**
     * 已收货
     */
    public boolean isOrderStatusConfirmationReceipt() {
        return "4".equalsIgnoreCase(parentOrderStatus);
    }


    /**
     * 订单关闭
     */
    public boolean isOrderStatusClose() {
        return "5".equalsIgnoreCase(parentOrderStatus);
    }
    /**
     * 订单关闭类型是否为已完成
     */
    public boolean isCloseStatusFinish() {
        // Uses the closeType codes 0 finished, 1 closed and 2 closed for a top-up payment; null
        // gives false.
        return "0".equalsIgnoreCase(closeType);
    }

    public OrderListData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field order, with totalPrice first, and must match the
        // Parcel constructor read for read. Subclasses append their own fields after these, so
        // adding a field here shifts theirs too.
        dest.writeString(this.totalPrice);
        dest.writeString(this.parentOrderStatus);
        dest.writeString(this.mallName);
        dest.writeString(this.brandName);
        dest.writeString(this.shopName);
        dest.writeString(this.shopId);
        dest.writeString(this.shopMid);
        dest.writeString(this.shopLogo);
        dest.writeString(this.closeType);
        dest.writeString(this.closeReason);
        dest.writeString(this.commodityPostage);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNum);
        dest.writeString(this.comment);
        dest.writeString(this.originalTotalPrice);
        dest.writeString(this.buyerNickName);

        dest.writeString(this.receiveType);
        dest.writeString(this.nickName);
        dest.writeString(this.userLogo);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        dest.writeString(this.imId);
        dest.writeString(this.guideId);
        dest.writeInt(this.guideType);

        // Sub-orders are rebuilt by createTypedArrayList with SonOrderDetail.CREATOR. A null list
        // is written as a marker and read back as null.
        dest.writeTypedList(this.sonOrderList);
    }

    protected OrderListData(Parcel in) {
        this.totalPrice = in.readString();
        this.parentOrderStatus = in.readString();
        this.mallName = in.readString();
        this.brandName = in.readString();
        this.shopName = in.readString();
        this.shopId = in.readString();
        this.shopMid = in.readString();
        this.shopLogo = in.readString();
        this.closeType = in.readString();
        this.closeReason = in.readString();
        this.commodityPostage = in.readString();
        this.orderId = in.readString();
        this.orderNum = in.readString();
        this.comment = in.readString();
        this.originalTotalPrice = in.readString();
        this.buyerNickName = in.readString();

        this.receiveType = in.readString();
        this.nickName = in.readString();
        this.userLogo = in.readString();
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.imId = in.readString();
        this.guideId = in.readString();
        this.guideType = in.readInt();

        this.sonOrderList = in.createTypedArrayList(SonOrderDetail.CREATOR);
    }

    public static final Creator<OrderListData> CREATOR = new Creator<OrderListData>() {
        @Override
        public OrderListData createFromParcel(Parcel source) {
            return new OrderListData(source);
        }

        @Override
        public OrderListData[] newArray(int size) {
            return new OrderListData[size];
        }
    };
}
