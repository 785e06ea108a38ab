/*
 * Parcelable response model carrying eight integer counters for a user's coupons, red packets,
 * rebates, temporary balance and points. Like the other BaseMetaModel responses, it nests three
 * levels deep: the outer model, then UserOperateResult, then UserOperateData. The outer model
 * parcels the base state first and result second, and the constructor reads them back in that
 * order. UserOperateData writes and reads its eight ints in one fixed order, so the two field
 * lists must stay in step. The CREATOR at each level lets Android rebuild the chain from a Parcel.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserOperateModel extends BaseMetaModel implements Parcelable{


    public UserOperateResult result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state must be written before result so that super(in) can consume it first when
        // reading.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.result, 0);
    }

    public UserOperateModel() {
    }

    /**
     * Order matters here: super(in) first, then result, and result in turn rebuilds
     * UserOperateData through its CREATOR.
     */
    protected UserOperateModel(Parcel in) {
        super(in);
        this.result = in.readParcelable(UserOperateResult.class.getClassLoader());
    }

    public static final Creator<UserOperateModel> CREATOR = new Creator<UserOperateModel>() {
        @Override
        public UserOperateModel createFromParcel(Parcel source) {
            return new UserOperateModel(source);
        }

        @Override
        public UserOperateModel[] newArray(int size) {
            return new UserOperateModel[size];
        }
    };

    /**
     * Wrapper whose only state is the data object. It exists only to add a level to the Parcel.
     */
    public static class UserOperateResult implements Parcelable {
        public UserOperateData data;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.data, 0);
        }

        public UserOperateResult() {
        }

        protected UserOperateResult(Parcel in) {
            this.data = in.readParcelable(UserOperateData.class.getClassLoader());
        }

        public static final Creator<UserOperateResult> CREATOR = new Creator<UserOperateResult>() {
            @Override
            public UserOperateResult createFromParcel(Parcel source) {
                return new UserOperateResult(source);
            }

            @Override
            public UserOperateResult[] newArray(int size) {
                return new UserOperateResult[size];
            }
        };
    }

    /**
     * Holds the eight counters as plain ints, which default to 0 when they are never set.
     */
    public static class UserOperateData implements Parcelable{
        public int newCoupon;      // 我的新增优惠券数量

        public int newHongBao;     // 我的新增红包数量

        public int newRebate;      // 我的新增返现数量

        public int newTempNum;     // 我的临时账户新增余额

        public int myIntegral;     // 我的积分数量

        public int myCouponNum;    // 我的优惠券数量

        public int myHongBaoNum;   // 我的红包数量

        public int myRebateNum;   // 我的返现数量

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each field takes exactly four bytes in the Parcel, and the position alone identifies
            // it. If a field is added, it must go at the same place in both this list and the
            // Parcel constructor.
            dest.writeInt(this.newCoupon);
            dest.writeInt(this.newHongBao);
            dest.writeInt(this.newRebate);
            dest.writeInt(this.newTempNum);
            dest.writeInt(this.myIntegral);
            dest.writeInt(this.myCouponNum);
            dest.writeInt(this.myHongBaoNum);
            dest.writeInt(this.myRebateNum);
        }

        public UserOperateData() {
        }

        /**
         * Reads the ints in the same sequence they were written. For example, the third int read
         * always lands in newRebate.
         */
        protected UserOperateData(Parcel in) {
            this.newCoupon = in.readInt();
            this.newHongBao = in.readInt();
            this.newRebate = in.readInt();
            this.newTempNum = in.readInt();
            this.myIntegral = in.readInt();
            this.myCouponNum = in.readInt();
            this.myHongBaoNum = in.readInt();
            this.myRebateNum = in.readInt();
        }

        public static final Creator<UserOperateData> CREATOR = new Creator<UserOperateData>() {
            @Override
            public UserOperateData createFromParcel(Parcel source) {
                return new UserOperateData(source);
            }

            @Override
            public UserOperateData[] newArray(int size) {
                return new UserOperateData[size];
            }
        };
    }
}
