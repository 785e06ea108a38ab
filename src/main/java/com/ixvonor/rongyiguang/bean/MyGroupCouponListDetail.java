/*
 * Models one group-coupon order and derives display flags and labels from the status of every
 * coupon in its detail items. updateOrdersStatus walks detailList and each item's myActivityList,
 * raises isDelete, isNotSpending, isRefunding and isOutTime, and fills refundLabel and
 * notSpendingLabel. The query methods isNotSpending, isRefunding and isDeleted compute their
 * answers from the same lists through hasSameStatus and do not change those fields. Coupon status
 * 0 counts as unspent, 2 as refund requested, 3 as refunded and 4 as unspent but expired. A
 * displayStatus of 0 marks an unpaid order.
 */
package com.ixvonor.rongyiguang.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

public class MyGroupCouponListDetail implements Parcelable {
    public boolean isCheck = false;//checkbox选中标记
    public boolean isDelete = false;//可以编辑（删除）
    public boolean isNotSpending = false;//未消费
    public boolean isRefunding = false;//退款中
    public boolean isOutTime = false;//过期

    @SerializedName("displayStauts")
    public int displayStatus;
    public String orderId;
    public String orderTime;
    public String payTime;
    public String displayNum;
    public String refundLabel;
    public String notSpendingLabel;
    public boolean notOutCodeFlag;
    public ArrayList<MyGroupCouponDetail> detailList;
    public ArrayList<MyGroupCouponDetail> getDetailList() { return detailList; }
    public String getOrderId() { return orderId; }

    /**
     * Reads the values in writeToParcel's order. Each boolean comes from one byte where any
     * non-zero value means true, and notOutCodeFlag sits between isRefunding and isOutTime.
     */
    MyGroupCouponListDetail(Parcel in){
        this.displayStatus = in.readInt();
        this.orderId = in.readString();
        this.orderTime = in.readString();
        this.payTime = in.readString();
        this.displayNum = in.readString();
        this.refundLabel = in.readString();
        this.notSpendingLabel = in.readString();
        this.isCheck = in.readByte() != 0;
        this.isDelete = in.readByte() != 0;
        this.isNotSpending = in.readByte() != 0;
        this.isRefunding = in.readByte() != 0;
        this.notOutCodeFlag = in.readByte() != 0;
        this.isOutTime = in.readByte() != 0;
        this.detailList = in.readArrayList(MyGroupCouponDetail.class.getClassLoader());
    }


    public String toJson() {
        Gson g = new Gson();
        return g.toJson(this);
    }

    public static MyGroupCouponListDetail fromJson(String activity) {
        Gson g = new Gson();
        return g.fromJson(activity, MyGroupCouponListDetail.class);
    }

    /**
     * Expects a column named json that holds this object's Gson form, and decodes it through
     * fromJson.
     */
    public static MyGroupCouponListDetail fromCursor(Cursor c) {
        String json = c.getString(c.getColumnIndex("json"));
        return MyGroupCouponListDetail.fromJson(
                json);
    }
    public boolean isNotPaying() {
        return displayStatus == 0;
    }

    /**
     * Shares its name with the field but neither reads nor sets it. It returns true as soon as any
     * detail item holds a coupon with status 0, and false for an empty detailList.
     */
    public boolean isNotSpending() {
        Iterator iterator = this.detailList.iterator();

        MyGroupCouponDetail detail;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            detail = (MyGroupCouponDetail) iterator.next();
        } while (!this.hasSameStatus(detail.myActivityList, 0));

        return true;
    }

    /**
     * True when any detail item holds a coupon in status 2 or 3. An item whose coupons are only in
     * statuses 0 and 4 does not count.
     */
    public boolean isRefunding() {
        Iterator iterator = this.detailList.iterator();

        MyGroupCouponDetail detail;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            detail = (MyGroupCouponDetail) iterator.next();
        } while (!this.hasSameStatus(detail.myActivityList, 2) && !this.hasSameStatus(detail.myActivityList, 3));

        return true;
    }

    /**
     * Unpaid orders are always deletable. A paid order is deletable only if no detail item has a
     * coupon in status 0, 2 or 4. So an order whose coupons are all in status 3 returns true, one
     * with a status 4 coupon returns false, and an empty detailList gives true.
     */
    public boolean isDeleted() {
        if (this.isNotPaying()) {
            return true;
        } else {
            Iterator iterator = this.detailList.iterator();

            MyGroupCouponDetail detail;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                detail = (MyGroupCouponDetail) iterator.next();
            } while (!this.hasSameStatus(detail.myActivityList, 0) && !this.hasSameStatus(detail.myActivityList, 2) && !this.hasSameStatus(detail.myActivityList, 4));

            return false;
        }
    }

    // true if any non-null entry of the list has the given status
    private boolean hasSameStatus(ArrayList<MyActivityList> list, int status) {
        Iterator iterator = list.iterator();

        MyActivityList item;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            item = (MyActivityList) iterator.next();
        } while (item == null || item.status != status);

        return true;
    }

    /**
     * Only raises flags to true. The exception is isDelete, which a coupon in status 0, 2 or 4
     * sets back to false after the displayStatus check, so values from an earlier call stay in
     * place. The labels are reassigned for each detail item, so after the loop they reflect the
     * last item.
     */
    public void updateOrdersStatus() {
        if (isNotPaying()) {
            this.isDelete = true;
        } else {
            // Checked before the coupon loop, so an unspent, expired or refund-requested coupon
            // can still turn deletion off.
            if (displayStatus == 6 || displayStatus == 8 || displayStatus == 2) {
                this.isDelete = true;
            }
            Iterator iterator = this.detailList.iterator();

            while (iterator.hasNext()) {
                MyGroupCouponDetail detail = (MyGroupCouponDetail) iterator.next();
                int refundingCount = 0;
                int refundedCount = 0;
                int unSpendingCount = 0;
                int unSpendingDueCount = 0;

                for (MyActivityList activityList : detail.myActivityList) {
                    if (activityList == null) {
                        continue;
                    }

                    // Statuses other than 0, 2, 3 and 4 reach no counter and leave every flag as
                    // it was.
                    if (activityList.status != 0 && activityList.status != 4) {
                        if (activityList.status == 2 || activityList.status == 3) {
                            this.isRefunding = true;
                            /**
                             * 申请退款 r_status = 2
                             * 退款完成 r_status = 3
                             */
                            if (activityList.status == 2) {
                                isDelete = false;//编辑显示（删除）
                                refundingCount++;
                            } else {
                                refundedCount++;
                            }
                        }
                    } else {
                        isNotSpending = true;
                        isDelete = false;
                        if (activityList.status == 0) {
                            unSpendingCount++;
                        }
                        if (activityList.status == 4) {
                            unSpendingDueCount++;
                        }
                    }
                }
                // Example: coupons with statuses 0, 2 and 3 give "退款中:1  已退款:1" and "未消费：1", with
                // isRefunding and isNotSpending true and isDelete false.
                this.refundLabel = "退款中:" + refundingCount + "  已退款:" + refundedCount;
                // The unspent count takes priority over the expired count. Statuses 4 and 4 give
                // "已过期：2" and set isOutTime. When both counts are zero, notSpendingLabel keeps its
                // previous value.
                if (unSpendingCount > 0) {
                    notSpendingLabel = "未消费：" + unSpendingCount;
                } else if (unSpendingDueCount > 0) {
                    isOutTime = true;//时间到了优惠券过期
                    notSpendingLabel = "已过期：" + unSpendingDueCount;
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel layout is displayStatus, six strings, six booleans as bytes, then detailList
        // through writeList. The Parcel constructor must mirror this order exactly.
        dest.writeInt(this.displayStatus);
        dest.writeString(this.orderId);
        dest.writeString(this.orderTime);
        dest.writeString(this.payTime);
        dest.writeString(this.displayNum);
        dest.writeString(this.refundLabel);
        dest.writeString(this.notSpendingLabel);
        dest.writeByte((byte) (this.isCheck ? 1 : 0));
        dest.writeByte((byte) (this.isDelete ? 1 : 0));
        dest.writeByte((byte) (this.isNotSpending ? 1 : 0));
        dest.writeByte((byte) (this.isRefunding ? 1 : 0));
        dest.writeByte((byte) (this.notOutCodeFlag ? 1 : 0));
        dest.writeByte((byte) (this.isOutTime ? 1 : 0));
        dest.writeList(this.detailList);
    }



    public static final Creator<MyGroupCouponListDetail> CREATOR = new Creator<MyGroupCouponListDetail>() {
        @Override
        public MyGroupCouponListDetail createFromParcel(Parcel source) {
            return new MyGroupCouponListDetail(source);
        }

        @Override
        public MyGroupCouponListDetail[] newArray(int size) {
            return new MyGroupCouponListDetail[size];
        }
    };
}
