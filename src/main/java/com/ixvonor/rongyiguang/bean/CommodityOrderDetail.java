/*
 * Describes one order line: spec id and chosen quantity, commission, prices and postage, delivery
 * options, stock, status and coupon fields. getSpecInfo builds a readable spec summary from
 * specColumnValues and stores it in specInfo, so the text is built only once. writeToParcel and
 * the parcel constructor move every field in one fixed order, and the creator uses that order to
 * rebuild copies.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.ArrayList;

public class CommodityOrderDetail extends BaseBean implements Parcelable {
    public String orderDetailModelId;
    public String specId;
    /** 选择数量 */
    public long num;
    public double commodityCommission;
    public String commodityId;
    public String commodityPic;
    public String commodityName;
    public double commodityCurrentPrice;
    public double commodityOriginalPrice;
    public double commodityPostage;
    /** 规格列表 */
    public ArrayList<SpecColumnValues> specColumnValues;
    /**
     * Both delivery flags default to true for objects made with the no-argument constructor. The
     * parcel constructor overwrites them with the bytes that were sent.
     */
    public boolean supportCourierDeliver = true;
    /** 规格文字描述 */
    public String specInfo;
    /** 红包数量*/
    public int hongBaoNum;
    public boolean supportSelfPickup = true;
    /** 商品状态 */
    public int commodityAppStatus;
    /** 库存数量 */
    public int commodityStock;
    public String couponCode;
    public String couponName;
    public double discount;

    /**
     * Returns specInfo unchanged when StringHelper reports it non-empty. Otherwise it joins each
     * column as name, colon, value, with semicolons between, stores the text in specInfo and
     * returns it. For the columns color/red and size/L the result is "color: red; size: L". After
     * the text is stored, later edits to specColumnValues no longer change the result. With a null
     * or empty list, the current specInfo is returned as it is, possibly null.
     */
    public String getSpecInfo() {
        if (StringHelper.isNotEmpty(specInfo)) {
            return specInfo;
        }

        if (specColumnValues != null && specColumnValues.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            int size = specColumnValues.size();
            for (int i = 0; i < size; i++) {
                SpecColumnValues specItem = specColumnValues.get(i);
                stringBuilder.append(specItem.columnName);
                stringBuilder.append(": ");
                stringBuilder.append(specItem.columnValue);
                // The last column ends the loop with no trailing separator, so two columns produce
                // exactly one "; " between them.
                if (i + 1 == size) {
                    break;
                } else {
                    stringBuilder.append("; ");
                }
            }

            specInfo = stringBuilder.toString();
            return specInfo;
        }

        return specInfo;
    }

    /**
     * True only when commodityAppStatus equals 1; any other value gives false.
     */
    public boolean isCommoditySale() {
        return commodityAppStatus == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format. The parcel constructor reads the same twenty fields in the
     * same sequence, so adding or moving a field means changing both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderDetailModelId);
        dest.writeString(this.specId);
        dest.writeLong(this.num);
        dest.writeDouble(this.commodityCommission);
        dest.writeString(this.commodityId);
        dest.writeString(this.commodityPic);
        dest.writeString(this.commodityName);
        dest.writeDouble(this.commodityCurrentPrice);
        dest.writeDouble(this.commodityOriginalPrice);
        dest.writeDouble(this.commodityPostage);
        // A typed list lets the reader rebuild entries with SpecColumnValues.CREATOR; a null list
        // comes back as null.
        dest.writeTypedList(this.specColumnValues);
        dest.writeByte(this.supportCourierDeliver ? (byte) 1 : (byte) 0);
        dest.writeString(this.specInfo);
        dest.writeInt(this.hongBaoNum);
        dest.writeByte(this.supportSelfPickup ? (byte) 1 : (byte) 0);
        dest.writeInt(this.commodityAppStatus);
        dest.writeInt(this.commodityStock);
        dest.writeString(this.couponCode);
        dest.writeString(this.couponName);
        dest.writeDouble(this.discount);
    }

    public CommodityOrderDetail() {
    }

    protected CommodityOrderDetail(Parcel in) {
        this.orderDetailModelId = in.readString();
        this.specId = in.readString();
        this.num = in.readLong();
        this.commodityCommission = in.readDouble();
        this.commodityId = in.readString();
        this.commodityPic = in.readString();
        this.commodityName = in.readString();
        this.commodityCurrentPrice = in.readDouble();
        this.commodityOriginalPrice = in.readDouble();
        this.commodityPostage = in.readDouble();
        this.specColumnValues = in.createTypedArrayList(SpecColumnValues.CREATOR);
        this.supportCourierDeliver = in.readByte() != 0;
        this.specInfo = in.readString();
        this.hongBaoNum = in.readInt();
        this.supportSelfPickup = in.readByte() != 0;
        this.commodityAppStatus = in.readInt();
        this.commodityStock = in.readInt();
        this.couponCode = in.readString();
        this.couponName = in.readString();
        this.discount = in.readDouble();
    }

    public static final Parcelable.Creator<CommodityOrderDetail> CREATOR = new CommodityOrderDetailCreator();
}
