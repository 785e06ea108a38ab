/*
 * Extends ShopMallDetail with descriptive fields, three counts, a building flag, category filters
 * and key tags, which Gson fills from snake_case keys. Both writeToParcel and the Parcel
 * constructor handle the inherited part through ShopMallDetail first and the subclass fields after
 * it, so the superclass values occupy the front of the Parcel. MallDetailCreator, exposed as
 * CREATOR, calls the Parcel constructor.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MallDetail extends ShopMallDetail implements Parcelable {
    @SerializedName("parent_name")
    public String parentName;
    public String mold;
    public String description;
    @SerializedName("production_count")
    public int productionCount;
    @SerializedName("activity_count")
    public int activityCount;
    @SerializedName("parking_count")
    public int parkingCount;
    /**
     * Gson fills this from the has_building key. The Java name differs from the key, so code must
     * read isBuilding.
     */
    @SerializedName("has_building")
    public boolean isBuilding;
    public ArrayList<Filter> mainCategories;
    @SerializedName("key_tags")
    public String keyTags;

    public MallDetail() {
        super();
    }

    /**
     * Gson also writes the fields inherited from ShopMallDetail, not just the fields declared
     * here.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must write first because the Parcel constructor calls super(in) before
        // reading anything here. Reversing the order on either side misaligns every value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.parentName);
        dest.writeString(this.mold);
        dest.writeString(this.description);
        dest.writeInt(this.productionCount);
        dest.writeInt(this.activityCount);
        dest.writeInt(this.parkingCount);
        dest.writeByte(isBuilding ? (byte) 1 : (byte) 0);
        // The filters are rebuilt with Filter.CREATOR, and a null list comes back as null.
        dest.writeTypedList(mainCategories);
        dest.writeString(this.keyTags);
    }

    protected MallDetail(Parcel in) {
        super(in);
        this.parentName = in.readString();
        this.mold = in.readString();
        this.description = in.readString();
        this.productionCount = in.readInt();
        this.activityCount = in.readInt();
        this.parkingCount = in.readInt();
        this.isBuilding = in.readByte() != 0;
        this.mainCategories = in.createTypedArrayList(Filter.CREATOR);
        this.keyTags = in.readString();
    }

    public static final Creator<MallDetail> CREATOR = new MallDetailCreator();
}
