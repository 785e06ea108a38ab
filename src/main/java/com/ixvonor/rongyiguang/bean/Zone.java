/*
 * Zone with an id, a name and a second-level Filter list, rebuilt from database rows through a
 * static per-id cache. fromCursor parses a row's json column once per id and returns that same
 * object until clearCache empties the map; toJson serializes the fields back with Gson.
 */
package com.ixvonor.rongyiguang.bean;

import android.database.Cursor;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;

public class Zone {
    public ArrayList<Filter> secondList;
    public String id;
    public String name;
    public ArrayList<Filter> getSecondList() { return secondList; }
    public String getName() { return name; }
    public String getId() { return id; }

    private static final HashMap<String, Zone> CACHE = new HashMap<String, Zone>();

    public static Zone fromCursor(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("id"));
        Zone item = CACHE.get(id);
        if (item == null) {
            item = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("json")), Zone.class);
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
