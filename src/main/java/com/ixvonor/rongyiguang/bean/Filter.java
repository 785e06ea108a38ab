/*
 * Holds a tree of filter options, in which each Filter can carry child Filters in subResult. The
 * whole tree moves either as a Parcelable or as Gson JSON, and fromCursor caches rows by their id
 * column. The parcel constructor reads fields in the same order writeToParcel writes them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.database.Cursor;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;

public class Filter implements Parcelable {
    public String name;
    public String id;
    /**
     * Child options; null unless set or filled when the object is parsed.
     */
    public ArrayList<Filter> subResult;
    public boolean isPictureEmpty;
    public int resId;
    public String buildingName;
    public String picture;
    public boolean changeTextColor;
    public String showCate;
    public String showShop;
    public String getShowCate() { return showCate; }
    public String getShowShop() { return showShop; }

    public Filter() {
    }

    protected Filter(Parcel in) {
        name = in.readString();
        id = in.readString();
        // createTypedArrayList rebuilds each child through Filter.CREATOR, so reading recurses
        // down the tree that writeTypedList wrote.
        subResult = in.createTypedArrayList(Filter.CREATOR);
        // Booleans are stored as one byte each and read back as true for any non-zero value.
        isPictureEmpty = in.readByte() != 0;
        resId = in.readInt();
        buildingName = in.readString();
        picture = in.readString();
        changeTextColor = in.readByte() != 0;
        showCate = in.readString();
        showShop = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        // Writes each child in full, so parcelling one node copies its whole subtree into the
        // parcel.
        dest.writeTypedList(subResult);
        dest.writeByte(isPictureEmpty ? (byte) 1 : (byte) 0);
        dest.writeInt(resId);
        dest.writeString(buildingName);
        dest.writeString(picture);
        dest.writeByte(changeTextColor ? (byte) 1 : (byte) 0);
        dest.writeString(showCate);
        dest.writeString(showShop);
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
    public ArrayList<Filter> getSubResult() { return subResult; }
    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public String getId() { return id; }
    public void setChangeTextColor(boolean changeTextColor) { this.changeTextColor = changeTextColor; }
    public String getName() { return name; }

    private static final HashMap<String, Filter> CACHE = new HashMap<String, Filter>();

    /**
     * Returns the cached Filter for the row's id if present; otherwise it parses the json column,
     * caches the result and returns it. The cached object is shared, so edits made through setName
     * or setChangeTextColor show up in later lookups until clearCache.
     */
    public static Filter fromCursor(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("id"));
        Filter item = CACHE.get(id);
        if (item == null) {
            item = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("json")), Filter.class);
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
