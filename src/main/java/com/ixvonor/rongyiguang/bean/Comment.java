/*
 * Public-field bean that fromCursor rebuilds from database rows holding an id column and a json
 * column, keeping a static cache keyed by id. toJson gives Gson's JSON for the object.
 */
package com.ixvonor.rongyiguang.bean;

import android.database.Cursor;
import com.google.gson.Gson;
import java.util.HashMap;

public class Comment {
    public String userName;
    public String content;
    public String userAvatar;
    public int rank;
    public String createdTime;
    public String id;
    public String getUserAvatar() { return userAvatar; }
    public String getUserName() { return userName; }
    public String getContent() { return content; }
    public int getRank() { return rank; }
    public String getCreatedTime() { return createdTime; }

    private static final HashMap<String, Comment> CACHE = new HashMap<String, Comment>();

    /**
     * Looks up the row's id first. A second row with the same id returns the first parsed object
     * even if its json differs, until clearCache empties the map.
     */
    public static Comment fromCursor(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("id"));
        Comment item = CACHE.get(id);
        if (item == null) {
            item = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("json")), Comment.class);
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
