/*
 * Holds filter values for a brand-selection list request and carries them between Android
 * components as a Parcelable. writeToParcel writes the eight strings in a fixed order, and the
 * Parcel constructor, which CREATOR calls when unparcelling, reads them back in that same order.
 * That order differs from the field declarations, so both methods must be edited together. Only
 * the fields declared in this class are written, not any inherited from BaseListParam.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectBrandParam extends BaseListParam implements Parcelable {
    public String bullId;
    public String commodityType;
    public String flashSaleId;
    public String keyword;
    public String categoryId;
    public String liveId;
    public String mallId;
    public String shopId;
    /**
     * The no-arg constructor leaves every field null, for building a request in code.
     */
    public SelectBrandParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bullId);
        // liveId is written second, right after bullId, rather than in declaration order; the
        // Parcel constructor mirrors this.
        dest.writeString(this.liveId);
        dest.writeString(this.commodityType);
        dest.writeString(this.flashSaleId);
        dest.writeString(this.keyword);
        dest.writeString(this.categoryId);
        dest.writeString(this.mallId);
        dest.writeString(this.shopId);
    }
    /**
     * Reads the strings in exactly the order writeToParcel wrote them; any mismatch would shift
     * values into the wrong fields.
     */
    protected SelectBrandParam(Parcel in) {
        this.bullId = in.readString();
        this.liveId = in.readString();
        this.commodityType = in.readString();
        this.flashSaleId = in.readString();
        this.keyword = in.readString();
        this.categoryId = in.readString();
        this.mallId = in.readString();
        this.shopId = in.readString();
    }

    public static final Parcelable.Creator<SelectBrandParam> CREATOR = new Parcelable.Creator<SelectBrandParam>() {
        @Override
        public SelectBrandParam createFromParcel(Parcel source) {
            return new SelectBrandParam(source);
        }

        @Override
        public SelectBrandParam[] newArray(int size) {
            return new SelectBrandParam[size];
        }
    };
}
