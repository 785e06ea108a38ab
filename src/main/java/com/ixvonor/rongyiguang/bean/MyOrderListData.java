/*
 * Extends the order-list row with a shop count, delete and display flags, a next-status time and a
 * comment marker, and parcels these after the parent's fields.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.utils.StringHelper;

public class MyOrderListData extends OrderListData {
    public int shopNum;              //商户数量
    public boolean ifDeleteOrder;     //订单是否能删除
    public String nextStatusTime;
    public String isComment; //"1"或"-1"表示已评论
    public boolean ifOnDisplay;

    /**
     * 当前用户是否已经评论过
     */
    public boolean isUserComment() {
        // True only for "1" or "-1". Any other text, such as "0", gives false, and isNotEmpty runs
        // first so equalsIgnoreCase is not reached when that check fails.
        return StringHelper.isNotEmpty(isComment) &&  (isComment.equalsIgnoreCase("1") || isComment.equalsIgnoreCase("-1"));
    }

    public MyOrderListData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, then these five. The Parcel constructor calls super(in) before
        // reading them, which keeps both sides aligned. Each boolean travels as one byte, 1 or 0.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.shopNum);
        dest.writeByte(ifDeleteOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.nextStatusTime);
        dest.writeString(this.isComment);
        dest.writeByte(ifOnDisplay ? (byte) 1 : (byte) 0);
    }

    protected MyOrderListData(Parcel in) {
        super(in);
        this.shopNum = in.readInt();
        this.ifDeleteOrder = in.readByte() != 0;
        this.nextStatusTime = in.readString();
        this.isComment = in.readString();
        this.ifOnDisplay = in.readByte() != 0;
    }

    public static final Creator<MyOrderListData> CREATOR = new Creator<MyOrderListData>() {
        @Override
        public MyOrderListData createFromParcel(Parcel source) {
            return new MyOrderListData(source);
        }

        @Override
        public MyOrderListData[] newArray(int size) {
            return new MyOrderListData[size];
        }
    };
}
