/*
 * Holds one sub-order line item, with prices, discount, quantity, status codes, refund data and a
 * list of specification columns. Prices and discount are kept as raw strings, and the getters
 * parse them to doubles, returning zero when the text is empty. The status helpers compare fixed
 * codes. getSpecInfo flattens the spec list into one display line. writeToParcel and the Parcel
 * constructor must touch the fields in the same order, because a Parcel is read back by position,
 * not by name.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.ArrayList;

public class SonOrderDetail extends BaseBean implements Parcelable {
    public String commodityPic;

    /**
     * When StringHelper.isNotEmpty rejects the text, this returns 0. Otherwise Double.valueOf
     * parses it, so text such as "12.50" gives 12.5 and non-numeric text throws
     * NumberFormatException.
     */
    public double getCommodityCurrentPrice() {
        return StringHelper.isNotEmpty(commodityCurrentPrice) ? Double.valueOf(commodityCurrentPrice) : 0;
    }

    public double getCommodityOriginalPrice() {
        return StringHelper.isNotEmpty(commodityOriginalPrice) ? Double.valueOf(commodityOriginalPrice) : 0;
    }

    public double getDiscount() {
        return StringHelper.isNotEmpty(discount) ? Double.valueOf(discount) : 0d;
    }

    /**
     * Joins each spec as "name: value" with "; " between entries. For example, color/red and
     * size/L give "color: red; size: L". The break on the last index stops a trailing separator. A
     * null or empty list gives "" rather than null.
     */
    public String getSpecInfo() {
        if (specColumnValues != null && specColumnValues.size() > 0) {
            final int size = specColumnValues.size();
            SpecColumnValues spec = null;
            StringBuilder specInfo = new StringBuilder();
            for (int i = 0; i < size; i++) {
                spec = specColumnValues.get(i);
                specInfo.append(spec.columnName).append(": ").append(spec.columnValue);

                if (i + 1 == size) {
                    break;
                }
                specInfo.append("; ");
            }
            return specInfo.toString();
        }
        return "";
    }

    public String commodityId;
    public String commodityName;
    public String commodityCurrentPrice;
    public String commodityOriginalPrice;

    public int num;
    public String sonOrderId;
    public int sonOrderStatus;

    /**
     * 子订单 status
     */
    public boolean isOrderStatusRefund() {
        // Only codes 1, 2 and 3 are recognised by these three checks. Any other value, including
        // the int default 0, makes all three return false.
        return sonOrderStatus == 1;
    }

    public boolean isOrderStatusClose() {
        return sonOrderStatus == 2;
    }

    public boolean isOrderStatusProtect() {
        return sonOrderStatus == 3;
    }

    ///1 已申请 2.市场处理中 3.已完结
    public String refundStatus;

    public boolean isRefundStatusApply() {
        // The literal is the receiver, so a null refundStatus makes each of these checks return
        // false instead of throwing.
        return "1".equalsIgnoreCase(refundStatus);
    }

    public boolean isRefundStatusMarket() {
        return "2".equalsIgnoreCase(refundStatus);
    }

    public boolean isRefundStatusEnd() {
        return "3".equalsIgnoreCase(refundStatus);
    }

    public String applicationId;
    public int appealTimes;
    public int refundTimes;

    public String couponCode;

    public String discount;
    public String description;
    public ArrayList<SpecColumnValues> specColumnValues;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This sequence is the wire format. The Parcel constructor reads num, then commodityPic,
        // and so on in exactly this order. A new field has to be inserted at the same position on
        // both sides, or every later field is read into the wrong slot.
        dest.writeInt(this.num);
        dest.writeString(this.commodityPic);
        dest.writeString(this.commodityId);
        dest.writeString(this.commodityName);
        dest.writeString(this.commodityCurrentPrice);
        dest.writeString(this.commodityOriginalPrice);
        dest.writeString(this.sonOrderId);
        dest.writeInt(this.sonOrderStatus);
        dest.writeString(this.refundStatus);
        dest.writeString(this.applicationId);
        dest.writeInt(this.appealTimes);
        dest.writeInt(this.refundTimes);
        dest.writeString(this.couponCode);
        dest.writeString(this.discount);
        dest.writeString(this.description);
        // writeTypedList writes a size and then each SpecColumnValues through its own
        // writeToParcel. The constructor rebuilds the list with SpecColumnValues.CREATOR, and a
        // null list comes back as null.
        dest.writeTypedList(specColumnValues);
    }

    public SonOrderDetail() {
    }

    protected SonOrderDetail(Parcel in) {
        this.num = in.readInt();
        this.commodityPic = in.readString();
        this.commodityId = in.readString();
        this.commodityName = in.readString();
        this.commodityCurrentPrice = in.readString();
        this.commodityOriginalPrice = in.readString();
        this.sonOrderId = in.readString();
        this.sonOrderStatus = in.readInt();
        this.refundStatus = in.readString();
        this.applicationId = in.readString();
        this.appealTimes = in.readInt();
        this.refundTimes = in.readInt();
        this.couponCode = in.readString();
        this.discount = in.readString();
        this.description = in.readString();
        this.specColumnValues = in.createTypedArrayList(SpecColumnValues.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a
     * SonOrderDetail. createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SonOrderDetail> CREATOR = new Parcelable.Creator<SonOrderDetail>() {
        @Override
        public SonOrderDetail createFromParcel(Parcel source) {
            return new SonOrderDetail(source);
        }

        @Override
        public SonOrderDetail[] newArray(int size) {
            return new SonOrderDetail[size];
        }
    };
}
