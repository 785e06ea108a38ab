/*
 * Spec option with a name, an id, a stock count and two prices kept as strings. Gson fills it from
 * JSON, and it can be sent in a Parcel. writeToParcel writes name, specId, specStock, then the two
 * prices, and the package-private constructor reads them in that same order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryColor implements Parcelable {

    public String name;
    public String specId;
    public long specStock;
    /**
     * Prices stay as strings, so this class does no number parsing and the JSON text passes
     * through unchanged.
     */
    public String specOriginalPrice;
    public String specCurrentPrice;

    public CategoryColor() {
        super();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.specId);
        // Stock is written with writeLong and read with readLong. If either side used an int
        // instead, every later read would be offset by four bytes.
        dest.writeLong(this.specStock);
        dest.writeString(this.specOriginalPrice);
        dest.writeString(this.specCurrentPrice);
    }

    CategoryColor(Parcel in) {
        this.name = in.readString();
        this.specId = in.readString();
        this.specStock = in.readLong();
        this.specOriginalPrice = in.readString();
        this.specCurrentPrice = in.readString();
    }

    public static final Creator<CategoryColor> CREATOR = new Creator<CategoryColor>() {
        public CategoryColor createFromParcel(Parcel source) {
            return new CategoryColor(source);
        }

        public CategoryColor[] newArray(int size) {
            return new CategoryColor[size];
        }
    };
}
