/*
 * Describes one spec of a commodity: its id, remaining stock, original and current price held as
 * strings, and the column values that define it. The whole object moves through a Parcel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommoditySpecList implements Parcelable {
    public String specId;
    /** 规格剩余库存 */
    public long specStock;
    /** 规格原价 */
    public String specOriginalPrice;
    /** 当前规格价格 */
    public String specCurrentPrice;
    public ArrayList<SpecColumnValues> specColumnValues;

    public CommoditySpecList() {

    }

    public static final Parcelable.Creator<CommoditySpecList> CREATOR = new CommoditySpecListCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.specId);
        dest.writeLong(this.specStock);
        dest.writeString(this.specOriginalPrice);
        dest.writeString(this.specCurrentPrice);
        // The column list goes through Java serialization instead of a typed list. The ArrayList
        // and each SpecColumnValues in it must therefore be Serializable, and the reader casts the
        // result back without a type check.
        dest.writeSerializable(this.specColumnValues);
    }

    CommoditySpecList(Parcel in) {
        this.specId = in.readString();
        this.specStock = in.readLong();
        this.specOriginalPrice = in.readString();
        this.specCurrentPrice = in.readString();
        this.specColumnValues = (ArrayList<SpecColumnValues>) in.readSerializable();
    }

}
