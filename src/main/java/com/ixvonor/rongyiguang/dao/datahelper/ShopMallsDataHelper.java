/*
 * Caches ShopMall models as JSON rows of the shop_malls table, reached through
 * DataProvider.allUserShopMallsUri. Each row is tagged with the category and token passed to the
 * constructor. Inserts write both tags, but reads and deletes filter on category alone, except
 * createLoader, which adds the token for the "collection" category only. deleteAll holds
 * DataProvider.lock and goes straight to the database; the other methods take no lock.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.v4.content.CursorLoader;

import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.dao.DataProvider;
import com.ixvonor.rongyiguang.dao.database.Column.DataType;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

import java.util.ArrayList;
import java.util.List;

public class ShopMallsDataHelper extends BaseDataHelper {

    private String mCategory;
    /**
     * Written into every inserted row, but used as a filter only by createLoader for the
     * "collection" category.
     */
    private String token;


    public ShopMallsDataHelper(Context context, String mCategory, String token) {
        super(context);
        this.mCategory = mCategory;
        this.token = token;
    }

    @Override
    protected Uri getContentUri() {
        return DataProvider.allUserShopMallsUri;
    }


    private ContentValues toContentValues(ShopMall model) {
        ContentValues values = new ContentValues();
        values.put(ShopMallsDBInfo.COLUMN_NAME_ID, model.id);
        values.put(ShopMallsDBInfo.COLUMN_NAME_CATEGORY, mCategory);
        values.put(ShopMallsDBInfo.COLUMN_NAME_TOKEN, token);
        values.put(ShopMallsDBInfo.COLUMN_NAME_JSON, model.toJson());
        return values;
    }


    /**
     * Each model becomes one row tagged with this category and token, all passed in a single
     * bulkInsert call. A null list throws, and an empty one sends an empty array.
     */
    public void insertAll(List<ShopMall> list) {
        ArrayList<ContentValues> values = new ArrayList<ContentValues>();
        for (ShopMall model : list) {
            values.add(toContentValues(model));
        }
        bulkInsert(values.toArray(new ContentValues[values.size()]));
    }


    public int deleteAll() {
        synchronized (DataProvider.lock) {
            // Removes every row of this category, whatever its token, directly on the writable
            // database from DataProvider.getDbHelper(), and returns SQLiteDatabase.delete's
            // result.
            int count = DataProvider.getDbHelper().getWritableDatabase().delete(ShopMallsDBInfo.TABLE_NAME, ShopMallsDBInfo.COLUMN_NAME_CATEGORY + "=?", new String[]{
                    mCategory});
            return count;
        }
    }

    public int deleteById(String id) {
        // Deletes the rows of this category with that id, across all tokens.
        return delete(ShopMallsDBInfo.COLUMN_NAME_CATEGORY + "=?" + " AND " + ShopMallsDBInfo.COLUMN_NAME_ID + "= ?", new String[]{
                mCategory, id});
    }

    public ArrayList<ShopMall> getAllList() {
        ArrayList<ShopMall> list = new ArrayList<ShopMall>();
        // Reads every row of this category, whatever its token, in _ID ascending order.
        Cursor cursor = query(null, ShopMallsDBInfo.COLUMN_NAME_CATEGORY + "=?", new String[]{mCategory}, ShopMallsDBInfo._ID + " ASC");
        // A fresh cursor starts before the first row, so moveToNext alone visits each row once,
        // and an empty result leaves the list empty.
        while (cursor.moveToNext()) {
            list.add(ShopMall.fromCursor(cursor));
        }
        cursor.close();
        return list;
    }

    public CursorLoader createLoader() {
        // For "collection", only rows with this helper's token are loaded. For any other category,
        // for example "nearby", rows of every token in that category are loaded.
        if ("collection".equals(mCategory)) {
            return new CursorLoader(getContext(), getContentUri(), null,
                    ShopMallsDBInfo.COLUMN_NAME_CATEGORY + "=?" + " AND " + ShopMallsDBInfo.COLUMN_NAME_TOKEN + "= ?", new String[]{mCategory, token}, ShopMallsDBInfo._ID + " ASC");
        }
        return new CursorLoader(getContext(), getContentUri(), null,
                ShopMallsDBInfo.COLUMN_NAME_CATEGORY + "=?", new String[]{mCategory}, ShopMallsDBInfo._ID + " ASC");
    }


    /**
     * Holds the column names and table definition for shop_malls, all declared TEXT. BaseColumns
     * supplies the _ID used for ordering.
     */
    public static final class ShopMallsDBInfo implements BaseColumns {
        public ShopMallsDBInfo() {
        }

        public static final String COLUMN_NAME_ID = "id";
        public static final String COLUMN_NAME_CATEGORY = "category";
        public static final String COLUMN_NAME_JSON = "json";
        public static final String COLUMN_NAME_TOKEN = "token";


        private static final String TABLE_NAME = "shop_malls";
        public static final SQLiteTable TABLE = new SQLiteTable(TABLE_NAME).addColumn(COLUMN_NAME_ID, DataType.TEXT).addColumn(COLUMN_NAME_CATEGORY, DataType.TEXT).addColumn(COLUMN_NAME_TOKEN, DataType.TEXT).addColumn(COLUMN_NAME_JSON, DataType.TEXT);

    }
}
