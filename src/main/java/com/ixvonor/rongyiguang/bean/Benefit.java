/*
 * Groups a titled section of ActivityRecommend items with the layout numbers width and
 * columnCount. Gson builds it from JSON, and it travels through a Parcel with its items nested
 * inside. The six single-value fields are written first and the item list last. Each item is
 * written by ActivityRecommend.writeToParcel and rebuilt through ActivityRecommend.CREATOR.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 活动与推荐
 */
public class Benefit implements Parcelable {
    public String title;
    public String subtitle;
    public String type;
    public String typeVal;
    public int width;
    public int columnCount;
    public ArrayList<ActivityRecommend> benefitList;

    @Override
    public int describeContents() {
        return 0;
    }

    public String toJson() {
        // The output includes the nested benefitList, and Gson uses ActivityRecommend's annotated
        // key names there, such as benefitPic.
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.type);
        dest.writeString(this.typeVal);
        dest.writeInt(this.width);
        dest.writeInt(this.columnCount);
        // writeTypedList records the size, or a null marker, before the items. On the reading side
        // createTypedArrayList therefore returns null for a null list and an empty list for an
        // empty one.
        dest.writeTypedList(benefitList);
    }

    public Benefit() {
        super();
    }

    protected Benefit(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.type = in.readString();
        this.typeVal = in.readString();
        this.width = in.readInt();
        this.columnCount = in.readInt();
        this.benefitList = in.createTypedArrayList(ActivityRecommend.CREATOR);
    }

    public static final Creator<Benefit> CREATOR = new Creator<Benefit>() {
        public Benefit createFromParcel(Parcel source) {
            return new Benefit(source);
        }

        public Benefit[] newArray(int size) {
            return new Benefit[size];
        }
    };
}
