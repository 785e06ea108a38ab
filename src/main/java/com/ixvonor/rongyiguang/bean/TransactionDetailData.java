/*
 * Holds the details of a completed transaction: consignee contact and address parts, submit and
 * pay times, integral points, message and error text, a redirect url, the order numbers and a list
 * of PaySuccessGuideInfo entries. writeToParcel and the Parcel constructor carry all of these in
 * one fixed order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TransactionDetailData extends BaseBean implements Parcelable {

    public String consignee;
    public String phone;
    public String address;
    public String commitOrderTime;
    public String payTime;

    public String provinceName;
    public String cityName;
    public String districtName;

    public int integral;
    public String msg; //提示信息

    public String error; //支付信息错误提示
    public String url; //url跳转支付方式

    public ArrayList<String> orderNums;
    public ArrayList<PaySuccessGuideInfo> transactionDetail;

    public TransactionDetailData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.consignee);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.commitOrderTime);
        dest.writeString(this.payTime);
        // orderNums is written right after payTime, not where it is declared. The constructor
        // reads it at that same position. Moving it on only one side would shift every field after
        // it.
        dest.writeStringList(this.orderNums);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.districtName);
        // integral is a plain int, so it goes through writeInt and readInt rather than the string
        // calls used around it.
        dest.writeInt(this.integral);
        dest.writeString(this.msg);
        dest.writeString(this.error);
        dest.writeString(this.url);
        // The typed list goes last and is rebuilt with PaySuccessGuideInfo.CREATOR. A null list
        // comes back as null.
        dest.writeTypedList(this.transactionDetail);
    }

    protected TransactionDetailData(Parcel in) {
        this.consignee = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.commitOrderTime = in.readString();
        this.payTime = in.readString();
        this.orderNums = in.createStringArrayList();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.districtName = in.readString();
        this.integral = in.readInt();
        this.msg = in.readString();
        this.error = in.readString();
        this.url = in.readString();
        this.transactionDetail = in.createTypedArrayList(PaySuccessGuideInfo.CREATOR);
    }

    public static final Creator<TransactionDetailData> CREATOR = new Creator<TransactionDetailData>() {
        @Override
        public TransactionDetailData createFromParcel(Parcel source) {
            return new TransactionDetailData(source);
        }

        @Override
        public TransactionDetailData[] newArray(int size) {
            return new TransactionDetailData[size];
        }
    };
}
