/*
 * Wraps a commodity list response so it can be passed between Android components as a Parcelable.
 * writeToParcel emits info, then the success flag as one byte, then code and message. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.CommodityList;

public class CommodityListModel extends InfoBaseModel implements Parcelable {
    public CommodityList info;

    public CommodityListModel() {
    }

    CommodityListModel(Parcel in) {
        this.info = in.readParcelable(CommodityList.class.getClassLoader());
        // Any nonzero byte reads as true, and writeToParcel only ever emits 1 or 0.
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Creator<CommodityListModel> CREATOR = new Creator<CommodityListModel>() {
        public CommodityListModel createFromParcel(Parcel source) {
            return new CommodityListModel(source);
        }

        public CommodityListModel[] newArray(int size) {
            return new CommodityListModel[size];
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
