/*
 * Models a cash coupon list response as nested levels: the model holds result, result holds data,
 * and data holds cashCouponList. Each item carries the voucher code and name, prices and sold
 * count as strings, shop fields, a limit-buy flag and a location string array. Every level is
 * Parcelable, and each parent writes its child with writeParcelable, so reading follows the same
 * chain. The outer model writes its BaseMetaModel parent's Parcel data before result.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CashCouponListModel extends BaseMetaModel implements Parcelable {

    public CashCouponListResult result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data must come first because the Parcel constructor runs super(in) before reading
        // result.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.result, 0);
    }

    public CashCouponListModel() {
    }

    protected CashCouponListModel(Parcel in) {
        super(in);
        this.result = in.readParcelable(CashCouponListResult.class.getClassLoader());
    }


    public static class CashCouponListItem implements Parcelable {
        public String voucherCode;
        public String voucherName;
        public String currPrice;
        public String origPrice;
        public String picUrl;
        public String shopName;
        public String soldCount;
        public String shopId;
        public boolean isLimitBuy;
        public String[] location;

        public CashCouponListItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is fixed and mirrored in the Parcel constructor: the eight strings, then
         * isLimitBuy as one byte, then location. Changing one side without the other misreads
         * every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.voucherCode);
            dest.writeString(this.voucherName);
            dest.writeString(this.currPrice);
            dest.writeString(this.origPrice);
            dest.writeString(this.picUrl);
            dest.writeString(this.shopName);
            dest.writeString(this.soldCount);
            dest.writeString(this.shopId);
            dest.writeByte(this.isLimitBuy ? (byte) 1 : (byte) 0);
            // writeStringArray records the length and then each entry; createStringArray reads it
            // back as a new array, or as null for a null location.
            dest.writeStringArray(this.location);
        }

        protected CashCouponListItem(Parcel in) {
            this.voucherCode = in.readString();
            this.voucherName = in.readString();
            this.currPrice = in.readString();
            this.origPrice = in.readString();
            this.picUrl = in.readString();
            this.shopName = in.readString();
            this.soldCount = in.readString();
            this.shopId = in.readString();
            // Any nonzero byte restores isLimitBuy as true, and the writer only ever emits 1 or 0.
            this.isLimitBuy = in.readByte() != 0;
            this.location = in.createStringArray();
        }

        public static final Creator<CashCouponListItem> CREATOR = new CashCouponListItemCreator();
    }

    public static class CashCouponListResult implements Parcelable {
        public CashCouponListData data;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.data, 0);
        }

        public CashCouponListResult() {
        }

        protected CashCouponListResult(Parcel in) {
            this.data = in.readParcelable(CashCouponListData.class.getClassLoader());
        }

        public static final Creator<CashCouponListResult> CREATOR = new CashCouponListResultCreator();
    }

    public static class CashCouponListData implements Parcelable {
        public ArrayList<CashCouponListItem> cashCouponList;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList writes each coupon with its type, and it is read back with the item
            // class's loader so its CREATOR can be found.
            dest.writeList(this.cashCouponList);
        }

        public CashCouponListData() {
        }

        protected CashCouponListData(Parcel in) {
            this.cashCouponList = in.readArrayList(CashCouponListItem.class.getClassLoader());
        }

        public static final Creator<CashCouponListData> CREATOR = new CashCouponListDataCreator();
    }

    public static final Creator<CashCouponListModel> CREATOR = new CashCouponListModelCreator();
}
