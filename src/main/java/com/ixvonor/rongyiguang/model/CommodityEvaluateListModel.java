/*
 * Wraps one CommodityEvaluateInfo with the inherited success, code and message, and offers two
 * forms: JSON through Gson and an Android Parcel. CommodityEvaluateListModelCreator calls the
 * Parcel constructor, which reads info, success, code and message in the order writeToParcel wrote
 * them, so both sequences must change together.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.CommodityEvaluateInfo;

public class CommodityEvaluateListModel extends InfoBaseModel implements Parcelable {

    public CommodityEvaluateInfo info;

    @Override
    public String toJson() {
        Gson gson = new Gson();
        // A new Gson is made for each call; the JSON includes the inherited fields as well as
        // info.
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public CommodityEvaluateListModel() {
    }

    CommodityEvaluateListModel(Parcel in) {
        this.info = in.readParcelable(CommodityEvaluateInfo.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Creator<CommodityEvaluateListModel> CREATOR = new CommodityEvaluateListModelCreator();
}
