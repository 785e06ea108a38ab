/*
 * Stores Recommend models as JSON rows in the recommends table, reached through
 * DataProvider.allRecommendsUri. Rows are keyed by the category fixed at construction and by a
 * data category that setDataCategory can change. bulkInsert stamps each row with the current pair,
 * and deleteAll and getCursorLoader touch only that pair, while delete and setCollected match on
 * category and id alone. The data category is read at call time, so it must be set before the
 * calls it should affect. None of these methods takes DataProvider.lock.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.v4.content.CursorLoader;

import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.dao.DataProvider;
import com.ixvonor.rongyiguang.dao.database.Column.DataType;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

import java.util.List;

/**
 * Recommend rows are grouped by category (the list type); the data category narrows the reads.
 */
public class RecommendsDataHelper extends BaseDataHelper {
    /**
     * Matches on category and id only, ignoring data category, so delete and setCollected reach
     * rows of that id in every data category of this category.
     */
    private static final String WHERE_ID = RecommendsDBInfo.COLUMN_NAME_CATEGORY + "=? AND " + RecommendsDBInfo.COLUMN_NAME_ID + "=?";
    private String mCategory;
    /**
     * Starts as the empty string, and setDataCategory maps null to it, so the value stored in rows
     * and bound in filters is never null.
     */
    private String mDataCategory = "";

    public RecommendsDataHelper(Context context, String category) {
        super(context);
        mCategory = category;
    }

    public void setDataCategory(String dataCategory) {
        mDataCategory = dataCategory == null ? "" : dataCategory;
    }

    /**
     * Converts the whole list into one array and inserts it in one call. A null list throws at
     * size(), and an empty list gives an empty array. For example, with category "c" and no data
     * category set, each recommend becomes a row of its id, "c", "" and its JSON.
     */
    public void bulkInsert(List<Recommend> list) {
        ContentValues[] values = new ContentValues[list.size()];
        for (int i = 0; i < values.length; i++) {
            Recommend recommend = list.get(i);
            values[i] = new ContentValues();
            values[i].put(RecommendsDBInfo.COLUMN_NAME_ID, recommend.id);
            values[i].put(RecommendsDBInfo.COLUMN_NAME_CATEGORY, mCategory);
            values[i].put(RecommendsDBInfo.COLUMN_NAME_DATA_CATEGORY, mDataCategory);
            values[i].put(RecommendsDBInfo.COLUMN_NAME_JSON, recommend.toJson());
        }
        // This call resolves to the inherited ContentValues[] overload, not back to this List
        // method.
        bulkInsert(values);
    }

    public int deleteAll() {
        // Removes only the rows of this category and the current data category, and returns
        // delete's result.
        return delete(RecommendsDBInfo.COLUMN_NAME_CATEGORY + "=? AND " + RecommendsDBInfo.COLUMN_NAME_DATA_CATEGORY + "=?",
                new String[]{mCategory, mDataCategory});
    }

    public int delete(String id) {
        // Removes the rows of this category with that id, in any data category.
        return delete(WHERE_ID, new String[]{mCategory, id});
    }

    /**
     * Rewrites the stored json of that recommend with the new collected flag.
     */
    public void setCollected(boolean isFav, String id) {
        // If query returns null nothing happens, and if no row matches nothing is written.
        Cursor cursor = query(null, WHERE_ID, new String[]{mCategory, id}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                Recommend recommend = Recommend.fromCursor(cursor);
                recommend.isFav = isFav;
                ContentValues values = new ContentValues();
                values.put(RecommendsDBInfo.COLUMN_NAME_JSON, recommend.toJson());
                // Only the json column is replaced. If several rows share this category and id,
                // all of them receive the JSON built from the first one.
                update(values, WHERE_ID, new String[]{mCategory, id});
            }
            cursor.close();
        }
    }

    public CursorLoader getCursorLoader() {
        // Loads the rows of this category and the current data category, in _ID order. A later
        // setDataCategory does not change a loader that has already been built.
        return getCursorLoader(null, RecommendsDBInfo.COLUMN_NAME_CATEGORY + "=? AND " + RecommendsDBInfo.COLUMN_NAME_DATA_CATEGORY + "=?",
                new String[]{mCategory, mDataCategory}, RecommendsDBInfo._ID + " ASC");
    }
    @Override
    protected Uri getContentUri() {
        return DataProvider.allRecommendsUri;
    }

    /**
     * Holds the column names and table definition for recommends. Here id is declared INTEGER
     * while the other columns are TEXT. This helper writes only id, category, data_category and
     * json.
     */
    public static final class RecommendsDBInfo implements BaseColumns {
        public RecommendsDBInfo() {
        }

        public static final String COLUMN_NAME_ID = "id";
        public static final String COLUMN_NAME_CATEGORY = "category";
        public static final String COLUMN_NAME_JSON = "json";
        public static final String COLUMN_NAME_CITY = "city";
        public static final String COLUMN_NAME_TOKEN = "token";
        public static final String COLUMN_NAME_DATA_CATEGORY = "data_category";


        private static final String TABLE_NAME = "recommends";
        public static final SQLiteTable TABLE = new SQLiteTable(TABLE_NAME).addColumn(COLUMN_NAME_ID, DataType.INTEGER).addColumn(COLUMN_NAME_CATEGORY, DataType.TEXT).addColumn(COLUMN_NAME_TOKEN, DataType.TEXT).addColumn(COLUMN_NAME_CITY, DataType.TEXT).addColumn(COLUMN_NAME_JSON, DataType.TEXT).addColumn(COLUMN_NAME_DATA_CATEGORY, DataType.TEXT);


    }
}
