/*
 * Holds the integral figures for an order (usable maximum, deduction and ratio, the user's total,
 * rebate and hongBao counts, and the real order price) and flattens them into a Parcel. The seven
 * fields are written and read with typed primitives in one fixed order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GetMaxIntegralData extends BaseBean implements Parcelable {

    // 可用最多积分
    public int maxIntegral;
    public float scoreDeduction;
    public float integralRatio;
    /** 当前用户积分总数*/
    public int myIntegral;
    public int rebateNum;
    // 红包个数
    public int hongBaoNum;
    // 实际订单的金额
    public double realOrderPrice;

    public GetMaxIntegralData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maxIntegral);
        // Each read must use the same width as its write: two floats here and a double for
        // realOrderPrice. Otherwise every later field is read from the wrong offset.
        dest.writeFloat(this.scoreDeduction);
        dest.writeFloat(this.integralRatio);
        dest.writeInt(this.myIntegral);
        dest.writeInt(this.rebateNum);
        dest.writeInt(this.hongBaoNum);
        dest.writeDouble(this.realOrderPrice);
    }

    protected GetMaxIntegralData(Parcel in) {
        this.maxIntegral = in.readInt();
        this.scoreDeduction = in.readFloat();
        this.integralRatio = in.readFloat();
        this.myIntegral = in.readInt();
        this.rebateNum = in.readInt();
        this.hongBaoNum = in.readInt();
        this.realOrderPrice = in.readDouble();
    }

    public static final Parcelable.Creator<GetMaxIntegralData> CREATOR = new GetMaxIntegralDataCreator();
}
