/*
 * Holds activity entries read from database rows. fromCursor uses the id column as a cache key and
 * parses the json column with Gson, and toJson gives Gson's JSON for the fields.
 */
package com.ixvonor.rongyiguang.bean;

import android.database.Cursor;
import com.google.gson.Gson;
import java.util.HashMap;

public class MyActivities {
    public String title;
    public String activityDate;
    public String activityAddress;
    public String picUrl;
    public String sameCityId;
    public int activityStatus;
    public String shareUrl;

    public String getTitle() { return title; }
    public String getActivityDate() { return activityDate; }
    public String getActivityAddress() { return activityAddress; }
    public String getPicUrl() { return picUrl; }
    public int getActivityStatus() { return activityStatus; }

    private static final HashMap<String, MyActivities> CACHE = new HashMap<String, MyActivities>();

    /**
     * The id comes only from the cursor, because the class has no id field. A repeated id returns
     * the first parsed object until clearCache runs.
     */
    public static MyActivities fromCursor(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("id"));
        MyActivities item = CACHE.get(id);
        if (item == null) {
            item = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("json")), MyActivities.class);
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
