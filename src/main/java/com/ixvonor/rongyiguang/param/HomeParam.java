/*
 * Holds the city id and name, session id, client version and longitude/latitude, all as strings,
 * passed through a Parcel or turned into JSON by Gson. writeToParcel and the protected Parcel
 * constructor use the same order of six fields. Because the coordinates are text, any number
 * formatting is left to the caller. Gson omits fields left null.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class HomeParam implements Parcelable {
    /**
     * 城市id
     */
    public String cityId;
    /**
     * 城市名称
     */
    public String cityName;
    /**
     * 会话id
     */
    public String jsessionid;
    /**
     * 客户端版本号
     */
    public String version;
    /**
     * 经度
     */
    public String longitude;
    /**
     * 纬度
     */
    public String latitude;

    public HomeParam() {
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
        dest.writeString(this.cityId);
        dest.writeString(this.cityName);
        dest.writeString(this.jsessionid);
        dest.writeString(this.version);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    protected HomeParam(Parcel in) {
        this.cityId = in.readString();
        this.cityName = in.readString();
        this.jsessionid = in.readString();
        this.version = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
    }

    public static final Parcelable.Creator<HomeParam> CREATOR = new HomeParamCreator();
}
