/*
 * Holds one activity or recommendation item that Gson fills from JSON and that Android components
 * pass to each other as a Parcelable. Gson writes straight into the public fields, and three of
 * those fields take their values from JSON keys with different names. writeToParcel flattens the
 * fields into a Parcel, and the protected Parcel constructor rebuilds them. The Parcel format
 * depends only on position, so both methods must keep the same field order and the same read and
 * write types.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 活动与推荐
 */
public class ActivityRecommend implements Parcelable {
    public String title;
    public String subtitle;
    /**
     * Gson fills this field from the JSON key benefitPic, so renaming the Java field does not
     * change parsing.
     */
    @SerializedName("benefitPic")
    public String activityPic;
    public String provId;
    public String cityId;
    public String publishBeginAt;
    public String publishEndAt;
    public String type;
    public String typeVal;
    public String address;
    /**
     * A null array survives parcelling as null, because writeFloatArray writes a null marker and
     * createFloatArray returns null when it reads one.
     */
    public float[] location;
    public String category;
    public String distance;
    /**
     * Gson reads this field from templateImageHeight, and width below from templateImageWidth.
     */
    @SerializedName("templateImageHeight")
    public int height;
    @SerializedName("templateImageWidth")
    public int width;

    public ActivityRecommend() {
        super();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.activityPic);
        dest.writeString(this.provId);
        dest.writeString(this.cityId);
        dest.writeString(this.publishBeginAt);
        dest.writeString(this.publishEndAt);
        dest.writeString(this.type);
        dest.writeString(this.typeVal);
        dest.writeString(this.address);
        dest.writeFloatArray(this.location);
        dest.writeString(this.category);
        dest.writeString(this.distance);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
    }

    protected ActivityRecommend(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.activityPic = in.readString();
        this.provId = in.readString();
        this.cityId = in.readString();
        this.publishBeginAt = in.readString();
        this.publishEndAt = in.readString();
        this.type = in.readString();
        this.typeVal = in.readString();
        this.address = in.readString();
        this.location = in.createFloatArray();
        this.category = in.readString();
        this.distance = in.readString();
        this.height = in.readInt();
        this.width = in.readInt();
    }

    public static final Creator<ActivityRecommend> CREATOR = new Creator<ActivityRecommend>() {
        public ActivityRecommend createFromParcel(Parcel source) {
            return new ActivityRecommend(source);
        }

        public ActivityRecommend[] newArray(int size) {
            return new ActivityRecommend[size];
        }
    };
}
