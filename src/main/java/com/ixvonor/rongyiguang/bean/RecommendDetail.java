/*
 * Extends Recommend with detail-page fields such as a picture list, cost, article content and map
 * picture, and makes the combined object Parcelable. writeToParcel first writes the seven fields
 * declared here, then each inherited Recommend field one by one. The Parcel constructor runs
 * Recommend's no-argument constructor and then assigns every value in the same order. A field
 * added to Recommend therefore needs a matching write and read here, at the same position.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecommendDetail extends Recommend implements Parcelable {
    public ArrayList<String> pictureList;
    public String activityDateStr;
    // 花费价格
    public String cost;
    // 文章
    public String content;
    /**
     * Gson maps the JSON key recommentView onto this field, both when parsing and when writing
     * JSON.
     */
    @SerializedName("recommentView")
    public String recommendView;
    // 会场地图
    public String mapPicture;
    // 品牌数量
    public int mallNumber;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.pictureList);
        dest.writeString(this.activityDateStr);
        dest.writeString(this.cost);
        dest.writeString(this.content);
        dest.writeString(this.recommendView);
        dest.writeString(this.mapPicture);
        dest.writeInt(this.mallNumber);
        // From here on the values are fields inherited from Recommend. Each is written with the
        // Parcel method that matches its type: strings, ints for totalCount, id and isExpired,
        // doubles for logoX and logoY, and a byte for isFav.
        dest.writeString(this.distance);
        dest.writeString(this.mallName);
        dest.writeString(this.picUrl);
        dest.writeString(this.articleUrl);
        dest.writeString(this.recommend);
        dest.writeString(this.refId);
        dest.writeString(this.refType);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.cityName);
        dest.writeString(this.category);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.id);
        dest.writeDouble(this.logoX);
        dest.writeDouble(this.logoY);
        // isFav is sent as 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte((byte) (isFav ? 1 : 0));
        dest.writeString(this.shareUrl);
        dest.writeString(this.description);
        dest.writeString(this.actionCost);
        dest.writeString(this.address);
        dest.writeInt(this.isExpired);
        dest.writeString(this.grouponId);
        dest.writeString(this.iconUrl);
    }

    public RecommendDetail() {
    }

    RecommendDetail(Parcel in) {
        // readArrayList returns a new ArrayList of the values that writeList wrote, or null if
        // pictureList was null at write time.
        this.pictureList = in.readArrayList(String.class.getClassLoader());
        this.activityDateStr = in.readString();
        this.cost = in.readString();
        this.content = in.readString();
        this.recommendView = in.readString();
        this.mapPicture = in.readString();
        this.mallNumber = in.readInt();
        this.distance = in.readString();
        this.mallName = in.readString();
        this.picUrl = in.readString();
        this.articleUrl = in.readString();
        this.recommend = in.readString();
        this.refId = in.readString();
        this.refType = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.cityName = in.readString();
        this.category = in.readString();
        this.totalCount = in.readInt();
        this.id = in.readInt();
        this.logoX = in.readDouble();
        this.logoY = in.readDouble();
        this.isFav = in.readByte() != 0;
        this.shareUrl = in.readString();
        this.description = in.readString();
        this.actionCost = in.readString();
        this.address = in.readString();
        this.isExpired = in.readInt();
        this.grouponId = in.readString();
        this.iconUrl = in.readString();
    }

    public static final Creator<RecommendDetail> CREATOR = new RecommendDetail$1();
}
