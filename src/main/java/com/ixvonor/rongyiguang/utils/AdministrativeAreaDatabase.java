/*
 * Reads a province → city → district hierarchy from a bundled SQLite database through
 * SQLiteAssetHelper, which opens the database from the app's assets. loadAreas walks provinces
 * ordered by letter. For each province it queries that province's cities, and for each city that
 * city's districts. The result is nested ProvinceData lists. It also fills a caller-supplied map
 * with the first list index of each letter, for use as an alphabetical jump index. The database is
 * closed before returning.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.ixvonor.rongyiguang.bean.CityData;
import com.ixvonor.rongyiguang.bean.CountyData;
import com.ixvonor.rongyiguang.bean.ProvinceData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 省市区数据库
 */
public class AdministrativeAreaDatabase extends SQLiteAssetHelper {

    /**
     * Name of the database file shipped in assets. Raising the version makes the helper treat the
     * asset as a newer schema.
     */
    private static final String DATABASE_NAME = "provinceDb.db";
    private static final int DATABASE_VERSION = 1;

    public AdministrativeAreaDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Loads all provinces with their cities and districts, sorted by province letter.
     * The first list index of each province letter is recorded in {@code letters}.
     */
    public ArrayList<ProvinceData> loadAreas(HashMap<String, Integer> letters) {
        ArrayList<ProvinceData> areas = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] getColumns = null;
        String groupColumn = null;
        String orderColumn = "province_letter";

        // Position the current province will take in areas. It is incremented once per province,
        // so it always equals areas.size() before the add.
        int index = 0;
        qb.setTables("province");
        // Sorting by province_letter keeps same-letter provinces adjacent, so the first index seen
        // for a letter starts its block.
        Cursor c = qb.query(db, getColumns, null, null, groupColumn, null, orderColumn);
        if (c != null) {
            while (c.moveToNext()) {
                ProvinceData area = new ProvinceData();
                area.provinceName = c.getString(c.getColumnIndex("province_name"));
                area.provinceLetter = c.getString(c.getColumnIndex("province_letter"));
                area.provinceId = c.getString(c.getColumnIndex("province_id"));
                // Only the first province of each letter is recorded. For letters A, A, B the map
                // becomes {A:0, B:2}. A key already in the caller's map keeps its old value.
                if (letters.get(area.provinceLetter) == null) {
                    letters.put(area.provinceLetter, index);
                }
                area.cities = new ArrayList<>();

                // The same builder is reused for the nested queries. It only assembles SQL, so
                // switching its table does not disturb the already-open province cursor.
                qb.setTables("city");
                getColumns = null;
                String clause = "province_id= ?";
                String[] whereArgs = new String[]{area.provinceId};
                groupColumn = null;
                String having = null;
                orderColumn = null;
                // One city query runs per province and one district query per city, so the query
                // count grows with the number of cities.
                Cursor city = qb.query(db, getColumns, clause, whereArgs, groupColumn, having, orderColumn);
                if (city != null) {
                    while (city.moveToNext()) {
                        CityData cityData = new CityData();
                        cityData.cityName = city.getString(city.getColumnIndex("city_name"));
                        cityData.cityId = city.getString(city.getColumnIndex("city_id"));
                        cityData.counties = new ArrayList<>();

                        qb.setTables("district");
                        String selection = "city_id= ?";
                        String[] selectionArgs = new String[]{cityData.cityId};
                        Cursor county = qb.query(db, null, selection, selectionArgs, null, null, null);
                        if (county != null) {
                            while (county.moveToNext()) {
                                CountyData countyData = new CountyData();
                                countyData.countyName = county.getString(county.getColumnIndex("district_name"));
                                countyData.countyId = county.getString(county.getColumnIndex("district_id"));
                                cityData.counties.add(countyData);
                            }
                            // Each inner cursor is closed as soon as its rows are read, so only
                            // one city and one district cursor are ever open.
                            county.close();
                        }
                        area.cities.add(cityData);
                    }
                    city.close();
                }
                areas.add(area);
                index++;
            }
            c.close();
        }
        // The database is closed before returning, so the returned objects hold plain copied
        // strings and no cursors.
        db.close();
        return areas;
    }
}
