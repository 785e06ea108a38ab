/*
 * Carries one CommodityDetail with the inherited success, code and message, and flattens them into
 * a Parcel and back in the fixed order info, success, code, message.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.CommodityDetail;

public class CommodityDetailModel extends InfoBaseModel implements Parcelable {

    public CommodityDetail info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This passes the caller's flags on to the nested CommodityDetail, where the sibling
        // models pass 0.
        dest.writeParcelable(this.info, flags);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public CommodityDetailModel() {
    }

    CommodityDetailModel(Parcel in) {
        // readParcelable returns null when info was null at write time.
        this.info = in.readParcelable(CommodityDetail.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Creator<CommodityDetailModel> CREATOR = new CommodityDetailModelCreator();
}
