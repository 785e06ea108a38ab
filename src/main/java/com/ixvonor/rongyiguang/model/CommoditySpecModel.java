/*
 * Holds a commodity specification response and moves it across a Parcel. Fields are written as
 * info, a 1 or 0 success byte, code, then message. The Parcel constructor must read them in
 * exactly that order, or every later value shifts into the wrong field.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.CommoditySpec;

public class CommoditySpecModel extends InfoBaseModel implements Parcelable {
    public CommoditySpec info;

    public CommoditySpecModel() {
    }

    CommoditySpecModel(Parcel in) {
        // CommoditySpec's class loader lets readParcelable resolve the nested object that
        // writeToParcel stored with writeParcelable.
        this.info = in.readParcelable(CommoditySpec.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Creator<CommoditySpecModel> CREATOR = new Creator<CommoditySpecModel>() {
        public CommoditySpecModel createFromParcel(Parcel source) {
            return new CommoditySpecModel(source);
        }

        public CommoditySpecModel[] newArray(int size) {
            return new CommoditySpecModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(code);
        dest.writeString(message);
    }
}
