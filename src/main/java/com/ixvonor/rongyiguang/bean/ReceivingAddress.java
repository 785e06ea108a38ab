/*
 * Holds a delivery address with an id, contact phone, recipient and default flag, and passes it
 * through a Parcel as one int followed by four strings in declaration order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */
public class ReceivingAddress implements Parcelable {

    /**
     * Because this is an int and not a boolean, any value, including ones beyond 0 and 1, passes
     * through the Parcel unchanged.
     */
    public int defaultStatus;           // 是否是默认地址;0:非默认地址; 1:默认地址
    public String id;
    public String address;              // 地址
    public String phone;            // 联系电话
    public String consignee;            // 收件人


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.defaultStatus);
        dest.writeString(this.id);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeString(this.consignee);
    }

    public ReceivingAddress() {
    }

    ReceivingAddress(Parcel in) {
        this.defaultStatus = in.readInt();
        this.id = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.consignee = in.readString();
    }

    public static final Creator<ReceivingAddress> CREATOR = new ReceivingAddress$1();
}
