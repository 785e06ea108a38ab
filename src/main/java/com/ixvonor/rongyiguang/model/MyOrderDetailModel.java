/*
 * Holds an order-detail response: buyer address, amounts, status times, shop and guide data and
 * the sub-orders. It can be turned into JSON with Gson and passed as a Parcelable. The outer model
 * parcels MyOrderDetailData, then the inherited success, code and message. The nested class writes
 * its strings, the shopIM array, guideType and last the sub-order list built from
 * MyOrderListModel.sonOrder. Reading follows this write order, which differs from the declaration
 * order, so both methods must always change together.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class MyOrderDetailModel extends InfoBaseModel implements Parcelable {
    public MyOrderDetailData info;

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    public MyOrderDetailModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // info may be null; writeParcelable then stores a null marker and readParcelable returns
        // null.
        dest.writeParcelable(this.info, 0);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    /**
     * Found by reflection when a MyOrderDetailModel is unparcelled from an Intent or Bundle.
     */
    public static Parcelable.Creator<MyOrderDetailModel> CREATOR = new Parcelable.Creator<MyOrderDetailModel>() {
        public MyOrderDetailModel createFromParcel(Parcel source) {
            return new MyOrderDetailModel(source);
        }

        public MyOrderDetailModel[] newArray(int size) {
            return new MyOrderDetailModel[size];
        }
    };

    MyOrderDetailModel(Parcel in) {
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        this.info = in.readParcelable(MyOrderDetailData.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static class MyOrderDetailData implements Parcelable {
        /*基本信息*/
        public String consignee;//收货人
        public String phone;//随机电话
        /**
         * Amounts and times are kept as strings exactly as received; nothing in this class parses
         * them.
         */
        public String totalPrice;//实际支付的总费用
        public String originalTotalPrice;//原价总费用
        public String parentOrderStatus;//最大的订单状态
        public String mallName;//商城名
        public String brandName;//品牌
        public String shopName;//店铺
        public String shopId;//店铺唯一
        public String shopMid;
        /**
         * Parcelled with writeStringArray and rebuilt with createStringArray, so a null array
         * stays null.
         */
        public String[] shopIM;
        public String shopLogo;//店铺logo
        public String address;//详细地址
        public String provinceName;//省
        public String cityName;//市
        public String districtName;//区
        public String closeType;//关闭类型
        public String closeReason;
        public String commodityPostage;//邮费
        public String orderId;//订单Id
        public String orderNum;//订单号
        public String comment;//备注
        public String payTime;//付款时间
        public String commitOrderTime;//提交时间
        public String deliverTime;//发货时间
        public String nextStatusTime;//下一个状态时间
        public String receiveTime;//收货时间
        public String cancelTime;//取消时间
        public String closeTime;//关闭时间
        public String isComment;//是否评论
        public String expressBillId;//物流单号
        public String expressName;//物流名
        public String buyerNickName;//买家昵称
        public String receiveType;//订单类型
        /**
         * Declared here but written after imId, near the end of the parcel.
         */
        public int guideType;
        /**
         * Sub-orders reuse MyOrderListModel.sonOrder, whose CREATOR must read what its
         * writeToParcel writes.
         */
        public ArrayList<MyOrderListModel.sonOrder> sonOrderList;

        public String nickName;
        public String userLogo;
        public String userName;
        public String userPhone;
        // 导购环信userId
        public String imId;

        /**
         * True only for 1; 0 and every other value give false.
         */
        public boolean isGuide() {
            return guideType == 1;
        }

        public MyOrderDetailData() {
        }

        /**
         * Serialises only this nested data, without the outer success, code and message.
         */
        public String toJson() {
            return new Gson().toJson(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This sequence is the parcel layout: consignee through receiveType, then the five
            // guide strings, guideType and the sub-orders.
            dest.writeString(this.consignee);
            dest.writeString(this.phone);
            dest.writeString(this.totalPrice);
            dest.writeString(this.originalTotalPrice);
            dest.writeString(this.parentOrderStatus);
            dest.writeString(this.mallName);
            dest.writeString(this.brandName);
            dest.writeString(this.shopName);
            dest.writeString(this.shopId);
            dest.writeString(this.shopMid);
            dest.writeStringArray(this.shopIM);
            dest.writeString(this.shopLogo);
            dest.writeString(this.address);
            dest.writeString(this.provinceName);
            dest.writeString(this.cityName);
            dest.writeString(this.districtName);
            dest.writeString(this.closeType);
            dest.writeString(this.closeReason);
            dest.writeString(this.commodityPostage);
            dest.writeString(this.orderId);
            dest.writeString(this.orderNum);
            dest.writeString(this.comment);
            dest.writeString(this.payTime);
            dest.writeString(this.commitOrderTime);
            dest.writeString(this.deliverTime);
            dest.writeString(this.nextStatusTime);
            dest.writeString(this.receiveTime);
            dest.writeString(this.cancelTime);
            dest.writeString(this.closeTime);
            dest.writeString(this.isComment);
            dest.writeString(this.expressBillId);
            dest.writeString(this.expressName);
            dest.writeString(this.buyerNickName);
            dest.writeString(this.receiveType);
            dest.writeString(this.nickName);
            dest.writeString(this.userLogo);
            dest.writeString(this.userName);
            dest.writeString(this.userPhone);
            dest.writeString(this.imId);
            // Written after the guide strings, unlike its declaration position; the constructor
            // reads it at this same point.
            dest.writeInt(this.guideType);
            dest.writeTypedList(sonOrderList);
        }

        protected MyOrderDetailData(Parcel in) {
            this.consignee = in.readString();
            this.phone = in.readString();
            this.totalPrice = in.readString();
            this.originalTotalPrice = in.readString();
            this.parentOrderStatus = in.readString();
            this.mallName = in.readString();
            this.brandName = in.readString();
            this.shopName = in.readString();
            this.shopId = in.readString();
            this.shopMid = in.readString();
            // Placed between shopMid and shopLogo to mirror writeStringArray in writeToParcel.
            this.shopIM = in.createStringArray();
            this.shopLogo = in.readString();
            this.address = in.readString();
            this.provinceName = in.readString();
            this.cityName = in.readString();
            this.districtName = in.readString();
            this.closeType = in.readString();
            this.closeReason = in.readString();
            this.commodityPostage = in.readString();
            this.orderId = in.readString();
            this.orderNum = in.readString();
            this.comment = in.readString();
            this.payTime = in.readString();
            this.commitOrderTime = in.readString();
            this.deliverTime = in.readString();
            this.nextStatusTime = in.readString();
            this.receiveTime = in.readString();
            this.cancelTime = in.readString();
            this.closeTime = in.readString();
            this.isComment = in.readString();
            this.expressBillId = in.readString();
            this.expressName = in.readString();
            this.buyerNickName = in.readString();
            this.receiveType = in.readString();
            this.nickName = in.readString();
            this.userLogo = in.readString();
            this.userName = in.readString();
            this.userPhone = in.readString();
            this.imId = in.readString();
            // Read as an int here; reading it in declaration order, before nickName, would misread
            // the following string fields.
            this.guideType = in.readInt();
            // Rebuilds each sub-order written by writeTypedList; a null list written there comes
            // back as null.
            this.sonOrderList = in.createTypedArrayList(MyOrderListModel.sonOrder.CREATOR);
        }

        public static final Creator<MyOrderDetailData> CREATOR = new Creator<MyOrderDetailData>() {
            @Override
            public MyOrderDetailData createFromParcel(Parcel source) {
                return new MyOrderDetailData(source);
            }

            @Override
            public MyOrderDetailData[] newArray(int size) {
                return new MyOrderDetailData[size];
            }
        };
    }
}
