/*
 * Adds shop fields to ShopMallDetail: brands, owner, mall id, counts, image lists, parking
 * entries, category ids and im ids. The combined object serializes to JSON through Gson and
 * round-trips through a Parcel. The parent's values go into the Parcel first through
 * super.writeToParcel and are read first through super(in). The fields declared here follow in a
 * fixed order that the reading constructor repeats.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShopDetail extends ShopMallDetail implements Parcelable {
    public ArrayList<Brand> brand;

    public String description;
    /**
     * 商铺所有者
     */
    @SerializedName("shop_own")
    public String shopOwn;
    /**
     * 所在商场id
     */
    @SerializedName("mall_id")
    public String mallId;

    /**
     * 关键字
     */
    @SerializedName("key_tags")
    public String keyTags;

    /**
     * 附近停车场的总数
     */
    @SerializedName("parking_count")
    public int parkingCount;

    /**
     * 同种品牌门店数
     */
    @SerializedName("city_branch_num")
    public int cityBranchNum;
    /**
     * 门店图片数
     */
    @SerializedName("photos_count")
    public int photosCount;
    /**
     * 分店个数
     */
    @SerializedName("branch_count")
    public int branchCount;
    /**
     * 评论数
     */
    @SerializedName("comment_count")
    public int commentCount;

    /**
     * 店铺图片
     */
    @SerializedName("location_pic")
    public ArrayList<String> shopImg;
    public String[] parking;


    /**
     * 类型id
     */
    public ArrayList<String> categoryIds;

    /**
     * 环信id
     */
    @SerializedName("im_id")
    public String [] imIds;

    public String toJson() {
        Gson g = new Gson();
        return g.toJson(this);
    }

    public ShopDetail() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must come first, because the Parcel constructor calls super(in) before it reads
        // anything declared here; moving either call alone would misalign every value.
        super.writeToParcel(dest, flags);
        // Each Brand is written by its own writeToParcel without a class name, so the reader has
        // to supply Brand.CREATOR, as the constructor below does.
        dest.writeTypedList(brand);
        dest.writeString(this.description);
        dest.writeString(this.shopOwn);
        dest.writeString(this.mallId);
        dest.writeString(this.keyTags);
        dest.writeInt(this.parkingCount);
        dest.writeInt(this.cityBranchNum);
        dest.writeInt(this.photosCount);
        dest.writeInt(this.branchCount);
        dest.writeInt(this.commentCount);
        // String lists and string arrays use their own Parcel methods, and each matching read
        // method returns null when the written value was null.
        dest.writeStringList(this.shopImg);
        dest.writeStringArray(this.parking);
        dest.writeStringList(this.categoryIds);
        dest.writeStringArray(this.imIds);

    }

    protected ShopDetail(Parcel in) {
        super(in);
        this.brand = in.createTypedArrayList(Brand.CREATOR);
        this.description = in.readString();
        this.shopOwn = in.readString();
        this.mallId = in.readString();
        this.keyTags = in.readString();
        this.parkingCount = in.readInt();
        this.cityBranchNum = in.readInt();
        this.photosCount = in.readInt();
        this.branchCount = in.readInt();
        this.commentCount = in.readInt();
        this.shopImg = in.createStringArrayList();
        this.parking = in.createStringArray();
        this.categoryIds = in.createStringArrayList();
        this.imIds = in.createStringArray();

    }

    public static final Creator<ShopDetail> CREATOR = new ShopDetail$1();
}
