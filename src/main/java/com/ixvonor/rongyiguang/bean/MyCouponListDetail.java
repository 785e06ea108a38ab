/*
 * Parcelable coupon summary that can also be built from database rows. fromCursor caches parsed
 * objects by the id column, clearCache drops them, and toJson gives the Gson JSON.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.database.Cursor;
import com.google.gson.Gson;
import java.util.HashMap;

public class MyCouponListDetail implements Parcelable {
    public String id;
    public String title;
    public String thumbnail;
    public String startTime;
    public String endTime;

    public MyCouponListDetail() {
    }

    /**
     * Reads id, title, thumbnail, startTime and endTime in the order writeToParcel writes them.
     */
    protected MyCouponListDetail(Parcel in) {
        id = in.readString();
        title = in.readString();
        thumbnail = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(thumbnail);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    /**
     * The Parcelable mechanism uses this to rebuild objects; newArray gives a null-filled array of
     * the requested size.
     */
    public static final Creator<MyCouponListDetail> CREATOR = new Creator<MyCouponListDetail>() {
        @Override
        public MyCouponListDetail createFromParcel(Parcel source) {
            return new MyCouponListDetail(source);
        }

        @Override
        public MyCouponListDetail[] newArray(int size) {
            return new MyCouponListDetail[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * One static map shared by all callers, which grows with each new id until clearCache.
     */
    private static final HashMap<String, MyCouponListDetail> CACHE = new HashMap<String, MyCouponListDetail>();

    /**
     * The cache key is the id column, not the id inside the json. A row whose id is already cached
     * returns the first object and its json is ignored.
     */
    public static MyCouponListDetail fromCursor(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("id"));
        MyCouponListDetail item = CACHE.get(id);
        if (item == null) {
            item = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("json")), MyCouponListDetail.class);
            CACHE.put(id, item);
        }
        return item;
    }

    public static void clearCache() {
        CACHE.clear();
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
