/*
 * Carries one banner entry as ten public string fields that Gson fills from JSON and that can also
 * travel in a Parcel. writeToParcel writes the ten strings in a fixed order, and the protected
 * Parcel constructor reads them back in that same order. Android calls CREATOR to rebuild single
 * instances and arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Banner implements Parcelable {
    public String title;
    public String bannerPic;
    public String bannerBackgroundPic;
    public String provId;
    public String cityId;
    public String type;
    public String typeVal;
    public String publishBeginAt;
    public String publishEndAt;
    public String id;

    public Banner() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.bannerPic);
        dest.writeString(this.bannerBackgroundPic);
        dest.writeString(this.provId);
        dest.writeString(this.cityId);

        // From here the write order is type, typeVal, publishBeginAt, publishEndAt, id, which
        // differs from the order the fields are declared in. The Parcel constructor follows this
        // write order, not the declaration order.
        dest.writeString(this.type);
        dest.writeString(this.typeVal);
        dest.writeString(this.publishBeginAt);
        dest.writeString(this.publishEndAt);
        dest.writeString(this.id);
    }

    /**
     * Reads the strings back in writeToParcel's order, and a null that was written comes back as
     * null.
     */
    protected Banner(Parcel in) {
        this.title = in.readString();
        this.bannerPic = in.readString();
        this.bannerBackgroundPic = in.readString();
        this.provId = in.readString();
        this.cityId = in.readString();

        this.type = in.readString();
        this.typeVal = in.readString();
        this.publishBeginAt = in.readString();
        this.publishEndAt = in.readString();
        this.id = in.readString();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
