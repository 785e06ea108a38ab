/*
 * Caches PushSetting entries in the push_settings table through the shared DataProvider, grouping
 * rows by the category string given at construction. Rows store the setting's id, the category and
 * its JSON, and reads rebuild objects from the JSON column alone. Inserts and queries use
 * BaseDataHelper's content-URI methods, while deleteAll works on the writable database directly
 * under DataProvider.lock.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.ixvonor.rongyiguang.bean.PushSetting;
import com.ixvonor.rongyiguang.dao.DataProvider;
import com.ixvonor.rongyiguang.dao.database.Column;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

import java.util.ArrayList;
import java.util.List;

public class PushSettingDataHelper extends BaseDataHelper {

    private String mCategory;

    protected String getTableName() {
        return PushSettingsDBInfo.TABLE_NAME;
    }

    public PushSettingDataHelper(Context context, String category) {
        super(context);
        mCategory = category;
    }

    @Override
    protected Uri getContentUri() {
        return DataProvider.ALL_PUSH_SETTINGS_CONTENT_URI;
    }

    private ContentValues getContentValues(PushSetting data) {
        ContentValues values = new ContentValues();
        values.put(PushSettingsDBInfo.ID, data.id);
        values.put(PushSettingsDBInfo.CATEGORY, mCategory);
        values.put(PushSettingsDBInfo.JSON, data.toJson());

        return values;
    }

    /**
     * Looks up one setting by category and id; returns null when nothing matches, and reads only
     * the first row if several do.
     */
    public PushSetting query(String id) {
        PushSetting data = null;
        String selection = PushSettingsDBInfo.CATEGORY + "=? AND " +
                PushSettingsDBInfo.ID + "= ?";
        String[] selectionArgs = {mCategory, id};
        Cursor cursor = query(null, selection, selectionArgs, null);
        if (cursor.moveToFirst()) {
            data = PushSetting.fromJson(cursor.getString(cursor.getColumnIndex(PushSettingsDBInfo.JSON)));
        }
        cursor.close();

        return data;
    }

    /**
     * Converts each item with getContentValues and passes the whole batch in one call; an empty
     * list gives an empty array.
     */
    public void bulkInsert(List<PushSetting> arrayList) {
        ArrayList<ContentValues> valuesList = new ArrayList<ContentValues>();
        for (PushSetting pushSetting : arrayList) {
            ContentValues values = getContentValues(pushSetting);
            valuesList.add(values);
        }
        ContentValues[] contentValues = new ContentValues[valuesList.size()];
        bulkInsert(valuesList.toArray(contentValues));
    }

    public int deleteAll() {
        // Holds DataProvider.lock while deleting and returns the number of rows removed.
        synchronized (DataProvider.lock) {
            DataProvider.DBHelper mDBHelper = DataProvider.getDbHelper();
            // Removes every row of the table, regardless of category
            return mDBHelper.getWritableDatabase().delete(PushSettingsDBInfo.TABLE_NAME, null, null);
        }
    }

    public ArrayList<PushSetting> getAllDatas(){
        ArrayList<PushSetting> list  = new ArrayList<PushSetting>();
        String selection = PushSettingsDBInfo.CATEGORY + "=?" ;
        String[] selectionArgs = {mCategory};
        Cursor cursor = query(null, selection, selectionArgs, null);
        // The cursor starts before the first row, so moveToNext alone visits every row; no sort
        // order is given, and an empty category gives an empty list.
        while(cursor.moveToNext()){
            PushSetting data = PushSetting.fromJson(cursor.getString(cursor.getColumnIndex(PushSettingsDBInfo.JSON)));
            list.add(data);
        }
        cursor.close();
        return list;
    }

    public static final class PushSettingsDBInfo implements BaseColumns {

        private PushSettingsDBInfo() {
        }

        public static final String TABLE_NAME = "push_settings";

        public static final String ID = "id";
        public static final String CATEGORY = "category";
        public static final String JSON = "json";

        /**
         * All three columns are TEXT; the category column is what scopes query and getAllDatas.
         */
        public static final SQLiteTable TABLE = new SQLiteTable(TABLE_NAME)
                .addColumn(ID, Column.DataType.TEXT)
                .addColumn(CATEGORY, Column.DataType.TEXT)
                .addColumn(JSON, Column.DataType.TEXT);
    }
}
