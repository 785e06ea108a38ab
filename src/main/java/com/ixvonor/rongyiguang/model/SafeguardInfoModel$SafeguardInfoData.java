/*
 * Record of eleven fields around sonOrderId, safeguard status, result and times, shopIM, a picture
 * list and a comment, exposed as JSON through Gson and as a Parcelable. writeToParcel and the
 * Parcel constructor walk the fields in the same order, using string, string-array and
 * Serializable encodings. CREATOR delegates to that constructor.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class SafeguardInfoModel$SafeguardInfoData implements Parcelable {
    public String sonOrderId;
    public String safeguardStatus;
    public String safeguardResult;
    public String waitingTime;
    public String[] shopIM;
    public String requestTime;
    public String officialTime;
    public String safeguardEndTime;
    public String officalDescribe;
    public ArrayList<String> safeguardPicList;
    public String safeguardComment;

    public SafeguardInfoModel$SafeguardInfoData() {
    }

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
        dest.writeString(this.sonOrderId);
        dest.writeString(this.safeguardStatus);
        dest.writeString(this.safeguardResult);
        dest.writeString(this.waitingTime);
        // writeStringArray also records a null array, and createStringArray then returns null, so
        // a null shopIM stays null.
        dest.writeStringArray(this.shopIM);
        dest.writeString(this.requestTime);
        dest.writeString(this.officialTime);
        dest.writeString(this.safeguardEndTime);
        dest.writeString(this.officalDescribe);
        // The picture list is sent through Java serialization of the ArrayList, so the read side
        // must use readSerializable at this exact position.
        dest.writeSerializable(this.safeguardPicList);
        dest.writeString(this.safeguardComment);
    }

    SafeguardInfoModel$SafeguardInfoData(Parcel in) {
        this.sonOrderId = in.readString();
        this.safeguardStatus = in.readString();
        this.safeguardResult = in.readString();
        this.waitingTime = in.readString();
        this.shopIM = in.createStringArray();
        this.requestTime = in.readString();
        this.officialTime = in.readString();
        this.safeguardEndTime = in.readString();
        this.officalDescribe = in.readString();
        // readSerializable returns a Serializable, so the raw cast restores the ArrayList type; a
        // null list reads back as null.
        this.safeguardPicList = (ArrayList) in.readSerializable();
        this.safeguardComment = in.readString();
    }

    public static final Parcelable.Creator<SafeguardInfoModel$SafeguardInfoData> CREATOR = new SafeguardInfoModel$SafeguardInfoDataCreator();
}
