/*
 * Holds a floating ad's title, picture, province and city ids, type pair and publish window, all
 * as strings, and flattens them into a Parcel. It has no Gson toJson helper. FloatAdCreator
 * rebuilds it through the protected constructor, which reads the eight strings in the order they
 * were written.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FloatAd implements Parcelable {

    public String title;
    public String adPic;
    // 省份id
    public String provId;
    // 城市id
    public String cityId;
    public String type;
    public String typeVal;
    // 开始时间
    public String publishBeginAt;
    // 结束时间
    public String publishEndAt;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.adPic);
        dest.writeString(this.provId);
        dest.writeString(this.cityId);
        dest.writeString(this.type);
        dest.writeString(this.typeVal);
        // The publish window is kept as strings, not as longs like in DailySaleList, so no time
        // conversion happens while parceling.
        dest.writeString(this.publishBeginAt);
        dest.writeString(this.publishEndAt);
    }

    public FloatAd() {
    }

    protected FloatAd(Parcel in) {
        this.title = in.readString();
        this.adPic = in.readString();
        this.provId = in.readString();
        this.cityId = in.readString();
        this.type = in.readString();
        this.typeVal = in.readString();
        this.publishBeginAt = in.readString();
        this.publishEndAt = in.readString();
    }

    public static final Parcelable.Creator<FloatAd> CREATOR = new FloatAdCreator();
}
