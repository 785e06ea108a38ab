/*
 * Recommendation item that travels between components as a Parcelable and is rebuilt from database
 * rows that hold its JSON. fromCursor reads the row's id and json columns and keeps one parsed
 * instance per id in a static map, so repeated reads of the same id return the same object until
 * clearCache is called. toJson gives the Gson string form of all public fields.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.database.Cursor;
import com.google.gson.Gson;
import java.util.HashMap;

public class Recommend implements Parcelable {
    public int id;
    public String title;
    public String picUrl;
    public String shareUrl;
    public String category;
    public String type;
    public String distance;
    public String mallName;
    public int isExpired;
    public String description;
    public boolean isFav;
    public String articleUrl;
    public String address;
    public String refId;
    public double logoY;
    public double logoX;
    public String refType;
    public String grouponId;
    public String iconUrl;
    public int totalCount;
    public String cityName;
    public String recommend;
    public String actionCost;

    public Recommend() {
    }

    /**
     * Reads fields in the same order and with the same types that writeToParcel writes them; a
     * mismatch in either shifts every following value.
     */
    protected Recommend(Parcel in) {
        id = in.readInt();
        title = in.readString();
        picUrl = in.readString();
        shareUrl = in.readString();
        category = in.readString();
        type = in.readString();
        distance = in.readString();
        mallName = in.readString();
        isExpired = in.readInt();
        description = in.readString();
        // The boolean is stored as a single byte, 1 for true and 0 for false; any non-zero byte
        // reads back as true.
        isFav = in.readByte() != 0;
        articleUrl = in.readString();
        address = in.readString();
        refId = in.readString();
        logoY = in.readDouble();
        logoX = in.readDouble();
        refType = in.readString();
        grouponId = in.readString();
        iconUrl = in.readString();
        totalCount = in.readInt();
        cityName = in.readString();
        recommend = in.readString();
        actionCost = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(picUrl);
        dest.writeString(shareUrl);
        dest.writeString(category);
        dest.writeString(type);
        dest.writeString(distance);
        dest.writeString(mallName);
        dest.writeInt(isExpired);
        dest.writeString(description);
        dest.writeByte(isFav ? (byte) 1 : (byte) 0);
        dest.writeString(articleUrl);
        dest.writeString(address);
        dest.writeString(refId);
        dest.writeDouble(logoY);
        dest.writeDouble(logoX);
        dest.writeString(refType);
        dest.writeString(grouponId);
        dest.writeString(iconUrl);
        dest.writeInt(totalCount);
        dest.writeString(cityName);
        dest.writeString(recommend);
        dest.writeString(actionCost);
    }

    public static final Creator<Recommend> CREATOR = new Creator<Recommend>() {
        @Override
        public Recommend createFromParcel(Parcel source) {
            return new Recommend(source);
        }

        @Override
        public Recommend[] newArray(int size) {
            return new Recommend[size];
        }
    };

    /**
     * Parsed items keyed by the row's id column, shared by every caller; the map only grows until
     * clearCache empties it.
     */
    private static final HashMap<String, Recommend> CACHE = new HashMap<String, Recommend>();

    /**
     * Returns the cached item for the current row's id, parsing the json column with Gson only the
     * first time that id is seen. Later rows with the same id reuse the first object, so an
     * updated json value is not picked up until clearCache runs. The cursor must already be
     * positioned on a row that has both the id and json columns.
     */
    public static Recommend fromCursor(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("id"));
        Recommend item = CACHE.get(id);
        if (item == null) {
            item = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("json")), Recommend.class);
            CACHE.put(id, item);
        }
        return item;
    }

    /**
     * Drops every cached item so the next fromCursor call parses each row's json afresh.
     */
    public static void clearCache() {
        CACHE.clear();
    }

    /**
     * Serializes the public fields with a new Gson instance on each call.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
