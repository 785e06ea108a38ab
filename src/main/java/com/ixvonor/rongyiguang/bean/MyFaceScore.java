/*
 * Holds one score record: how the score was used, when, and the score text. Gson maps it from the
 * JSON keys typeName, update_at and score, and it is parcelled in that same order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class MyFaceScore implements Parcelable{
    @SerializedName("typeName")
    public String usedWay;
    @SerializedName(value ="update_at")
    public String time;
    @SerializedName("score")
    public String score;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson writes the fields under their SerializedName keys, so the output uses typeName and
     * update_at rather than usedWay and time.
     */
    public String toJson() {
        Gson g = new Gson();
        return g.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.usedWay);
        dest.writeString(this.time);
        dest.writeString(this.score);
    }

    public MyFaceScore() {
    }

    /**
     * Reads usedWay, time and score back in the order writeToParcel wrote them.
     */
    protected MyFaceScore(Parcel in) {
        this.usedWay = in.readString();
        this.time = in.readString();
        this.score = in.readString();
    }

    public static final Creator<MyFaceScore> CREATOR = new Creator<MyFaceScore>() {
        @Override
        public MyFaceScore createFromParcel(Parcel source) {
            return new MyFaceScore(source);
        }

        @Override
        public MyFaceScore[] newArray(int size) {
            return new MyFaceScore[size];
        }
    };
}
