/*
 * Caches HomeClassify entries in the classifies table through the shared DataProvider, keeping one
 * logical list per category string given at construction. Each row holds the entry's catId, the
 * category and its JSON; reads rebuild entries from the JSON column only, either singly, as a full
 * ordered list, or through a CursorLoader for the UI. Inserts, updates and single deletes go
 * through BaseDataHelper's content-URI methods, while deleteAll opens the writable database
 * directly under DataProvider.lock.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.v4.content.CursorLoader;

import com.ixvonor.rongyiguang.bean.HomeClassify;
import com.ixvonor.rongyiguang.dao.DataProvider;
import com.ixvonor.rongyiguang.dao.database.Column;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

import java.util.ArrayList;
import java.util.List;

public class HomeClassifiesDataHelper extends BaseDataHelper {
    /**
     * Every query and delete filters on this value, so helpers built with different categories
     * share the table without seeing each other's rows.
     */
    private String mCategory;

    protected String getTableName() {
        return HomeClassifiesDBInfo.TABLE_NAME;
    }

    public HomeClassifiesDataHelper(Context context, String category) {
        super(context);
        mCategory = category;
    }

    @Override
    protected Uri getContentUri() {
        return DataProvider.ALL_HOME_CLASSIFIES_CONTENT_URI;
    }

    private ContentValues getContentValues(HomeClassify data) {
        ContentValues values = new ContentValues();
        // catId becomes the ID column that query, update and delete use to find the row.
        values.put(HomeClassifiesDBInfo.ID, data.catId);
        values.put(HomeClassifiesDBInfo.CATEGORY, mCategory);
        values.put(HomeClassifiesDBInfo.JSON, data.toJson());

        return values;
    }

    public HomeClassify query(String id) {
        HomeClassify data = null;
        String selection = HomeClassifiesDBInfo.CATEGORY + "=? AND " +
                HomeClassifiesDBInfo.ID + "= ?";
        String[] selectionArgs = {mCategory, id};
        // Returns null when no row matches; if the id appears more than once in the category, only
        // the first row is parsed.
        Cursor cursor = query(null, selection, selectionArgs, null);
        if (cursor.moveToFirst()) {
            data = HomeClassify.fromJson(cursor.getString(cursor.getColumnIndex(HomeClassifiesDBInfo.JSON)));
        }
        cursor.close();

        return data;
    }

    public void bulkInsert(List<HomeClassify> arrayList) {
        ArrayList<ContentValues> valuesList = new ArrayList<ContentValues>();
        for (HomeClassify activity : arrayList) {
            ContentValues values = getContentValues(activity);
            valuesList.add(values);
        }
        ContentValues[] contentValues = new ContentValues[valuesList.size()];
        bulkInsert(valuesList.toArray(contentValues));
    }

    /**
     * Removes only this category's rows and returns the count; rows of other categories in the
     * table remain.
     */
    public int deleteAll() {
        synchronized (DataProvider.lock) {
            DataProvider.DBHelper mDBHelper = DataProvider.getDbHelper();
            SQLiteDatabase db = mDBHelper.getWritableDatabase();
            String selection = HomeClassifiesDBInfo.CATEGORY + "=?";
            String[] selectionArgs = {mCategory};

            return db.delete(HomeClassifiesDBInfo.TABLE_NAME, selection, selectionArgs);
        }
    }

    public int update(HomeClassify data) {
        ContentValues values = getContentValues(data);

        // The match ignores category, so a row with the same catId under another category is also
        // rewritten, including its category value.
        String selection = HomeClassifiesDBInfo.ID + "=?";
        String[] selectionArgs = {String.valueOf(data.catId)};

        return update(values, selection, selectionArgs);
    }

    public int delete(String id) {
        String selection = HomeClassifiesDBInfo.CATEGORY + "=? AND " +
                HomeClassifiesDBInfo.ID + "= ?";
        String[] selectionArgs = {mCategory, id};

        return delete(selection, selectionArgs);
    }

    /**
     * Reads every row of the category ascending by _id and parses each JSON column; an empty
     * category yields an empty list, never null.
     */
    public ArrayList<HomeClassify> getAllList() {
        String selection = HomeClassifiesDBInfo.CATEGORY + "=?";
        String[] selectionArgs = {mCategory};
        String order = "_id ASC";
        Cursor cursor = query(null, selection, selectionArgs, order);
        ArrayList<HomeClassify> hotList = new ArrayList<HomeClassify>();
        // The first row is parsed before the loop because moveToFirst already positioned the
        // cursor on it; the loop then reads rows two onward, e.g. three rows give one parse here
        // and two in the loop.
        if (cursor.moveToFirst()) {
            HomeClassify homeClassify = HomeClassify.fromJson(cursor.getString(cursor.getColumnIndex(HomeClassifiesDBInfo.JSON)));
            hotList.add(homeClassify);
            while (cursor.moveToNext()) {
                homeClassify = HomeClassify.fromJson(cursor.getString(cursor.getColumnIndex(HomeClassifiesDBInfo.JSON)));
                hotList.add(homeClassify);
            }
        }
        cursor.close();
        return hotList;
    }

    public CursorLoader getCursorLoader() {
        String selection = HomeClassifiesDBInfo.CATEGORY + "=?";
        String[] selectionArgs = {mCategory};
        String order = "_id ASC";

        return new CursorLoader(this.getContext(),
                this.getContentUri(), null, selection, selectionArgs, order);
    }

    public static final class HomeClassifiesDBInfo implements BaseColumns {

        private HomeClassifiesDBInfo() {
        }

        public static final String TABLE_NAME = "classifies";

        public static final String ID = "id";
        public static final String CATEGORY = "category";
        public static final String JSON = "json";

        public static final SQLiteTable TABLE = new SQLiteTable(TABLE_NAME)
                .addColumn(ID, Column.DataType.TEXT)
                .addColumn(CATEGORY, Column.DataType.TEXT)
                .addColumn(JSON, Column.DataType.TEXT);
    }
}
