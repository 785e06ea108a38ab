/*
 * Holds the details of one local activity: pictures, text, times, contact and meeting place, a
 * destination with map image and coordinates, booking counts and limits, favourite and applied
 * flags, and linked group-buy and share data. It can be serialized to JSON through toJson or moved
 * through an Android Parcel. In the Parcel path, writeToParcel and the protected constructor list
 * all twenty-eight fields in one fixed order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class CityActivitiesDetail implements Parcelable {
    //图片列表
    public ArrayList<String> pictureList;
    public String sameCityId;
    //标题
    public String title;
    //内容
    public String content;
    //报名截止时间
    public String applyEndTime;
    //活动时间
    public String actionTime;
    //联系方式
    public String phone;
    //集合地址
    public String meetAddr;
    //注意事项
    public String note;
    //目的地
    public String destination;
    //目的地地图图片路径
    public String mapPicture;
    //活动类型
    public String type;
    //关联id
    public String associateId;
    //是否已经报名
    public boolean alreadyApply;
    //是否已经收藏
    public boolean isFav;
    //经纬度
    public double lng;
    /**
     * Both coordinates are doubles, and lng is written and read before lat. Swapping the two lines
     * on only one side swaps the coordinates silently.
     */
    public double lat;
    //内容状态
    public int contentStatus;
    //活动最大预约人数(-1代表不限制)
    public int numLimit;
    //活动已经预约人数
    public int applyNum;
    //活动想去人数
    public int markCount;
    //当前用户已预约人数
    public int userApplyNum;
    public int outOfApply;
    //用户限定人数
    public int userLimit;
    //团购id
    public String grouponId;
    //关联名称
    public String associateName;
    //关联图片
    public String associateIcon;
    //分享链接地址
    public String shareUrl;

    /**
     * A new Gson is built on each call. Numeric and boolean fields always appear, while null
     * strings and a null pictureList are omitted by Gson's defaults.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public CityActivitiesDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The picture list goes first as a string list. A null list is written with length -1 and
        // comes back as null, not as an empty list.
        dest.writeStringList(this.pictureList);
        dest.writeString(this.sameCityId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.applyEndTime);
        dest.writeString(this.actionTime);
        dest.writeString(this.phone);
        dest.writeString(this.meetAddr);
        dest.writeString(this.note);
        dest.writeString(this.destination);
        dest.writeString(this.mapPicture);
        dest.writeString(this.type);
        dest.writeString(this.associateId);
        // Each flag becomes a single byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(alreadyApply ? (byte) 1 : (byte) 0);
        dest.writeByte(isFav ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        dest.writeInt(this.contentStatus);
        // The int is copied unchanged, so the -1 value for an unlimited numLimit survives the
        // round trip.
        dest.writeInt(this.numLimit);
        dest.writeInt(this.applyNum);
        dest.writeInt(this.markCount);
        dest.writeInt(this.userApplyNum);
        dest.writeInt(this.outOfApply);
        dest.writeInt(this.userLimit);
        dest.writeString(this.grouponId);
        dest.writeString(this.associateName);
        dest.writeString(this.associateIcon);
        dest.writeString(this.shareUrl);
    }

    /**
     * Mirrors writeToParcel line for line. If the two orders ever differ, every field after the
     * first mismatch receives another field's data.
     */
    protected CityActivitiesDetail(Parcel in) {
        this.pictureList = in.createStringArrayList();
        this.sameCityId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.applyEndTime = in.readString();
        this.actionTime = in.readString();
        this.phone = in.readString();
        this.meetAddr = in.readString();
        this.note = in.readString();
        this.destination = in.readString();
        this.mapPicture = in.readString();
        this.type = in.readString();
        this.associateId = in.readString();
        this.alreadyApply = in.readByte() != 0;
        this.isFav = in.readByte() != 0;
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        this.contentStatus = in.readInt();
        this.numLimit = in.readInt();
        this.applyNum = in.readInt();
        this.markCount = in.readInt();
        this.userApplyNum = in.readInt();
        this.outOfApply = in.readInt();
        this.userLimit = in.readInt();
        this.grouponId = in.readString();
        this.associateName = in.readString();
        this.associateIcon = in.readString();
        this.shareUrl = in.readString();
    }

    public static final Parcelable.Creator<CityActivitiesDetail> CREATOR = new CityActivitiesDetailCreator();
}
