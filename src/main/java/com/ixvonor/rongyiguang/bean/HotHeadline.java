/*
 * Carries the eight string fields of one headline entry through Parcels: title, picture, province
 * and city ids, a type with its value, and publish begin and end values. HotHeadlineCreator,
 * exposed as CREATOR, calls the protected Parcel constructor.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HotHeadline implements Parcelable {
    public String title;
    public String hotPic;
    public String provId;
    public String cityId;
    public String type;
    public String typeVal;
    public String publishBeginAt;
    public String publishEndAt;

    public HotHeadline() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the contract, because the Parcel constructor reads these eight strings in
        // this same sequence. A new field must be added at the same position on both sides, and a
        // null string round-trips as null.
        dest.writeString(this.title);
        dest.writeString(this.hotPic);
        dest.writeString(this.provId);
        dest.writeString(this.cityId);
        dest.writeString(this.type);
        dest.writeString(this.typeVal);
        dest.writeString(this.publishBeginAt);
        dest.writeString(this.publishEndAt);
    }

    protected HotHeadline(Parcel in) {
        this.title = in.readString();
        this.hotPic = in.readString();
        this.provId = in.readString();
        this.cityId = in.readString();
        this.type = in.readString();
        this.typeVal = in.readString();
        this.publishBeginAt = in.readString();
        this.publishEndAt = in.readString();
    }

    public static final Parcelable.Creator<HotHeadline> CREATOR = new HotHeadlineCreator();
}
