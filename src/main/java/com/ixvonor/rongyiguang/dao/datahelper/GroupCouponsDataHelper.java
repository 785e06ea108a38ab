/*
 * Caches MyCouponListDetail objects in the group_coupons table through the shared DataProvider,
 * scoping rows by the category given at construction and by the token read from preferences at
 * that moment. Each row stores the item id, category, token and JSON built by getContentValues;
 * reads rebuild one item from a cursor or hand a CursorLoader to the UI. Most operations use
 * BaseDataHelper's content-URI methods, while deleteAll opens the database directly under
 * DataProvider.lock.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.v4.content.CursorLoader;

import com.ixvonor.rongyiguang.bean.MyCouponListDetail;
import com.ixvonor.rongyiguang.dao.DataProvider;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.dao.database.Column;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

import java.util.ArrayList;
import java.util.List;

public class GroupCouponsDataHelper extends BaseDataHelper {

    private String mCategory;

    /**
     * Captured once in the constructor, so this instance keeps using that token even if the stored
     * value later changes.
     */
    private String mToken;

    protected String getTableName() {
        return GroupCouponsDBInfo.TABLE_NAME;
    }

    public GroupCouponsDataHelper(Context context, String category) {
        super(context);
        mCategory = category;
        mToken = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    @Override
    protected Uri getContentUri() {
        return DataProvider.ALL_GROUP_COUPONS_CONTENT_URI;
    }

    private ContentValues getContentValues(MyCouponListDetail data) {
        ContentValues values = new ContentValues();
        values.put(GroupCouponsDBInfo.ID, String.valueOf(data.id));
        values.put(GroupCouponsDBInfo.CATEGORY, mCategory);
        values.put(GroupCouponsDBInfo.TOKEN, mToken);
        values.put(GroupCouponsDBInfo.JSON, data.toJson());

        return values;
    }

    public MyCouponListDetail query(String id) {
        MyCouponListDetail data = null;
        String selection = GroupCouponsDBInfo.CATEGORY + "=? AND " +
                GroupCouponsDBInfo.ID + "= ? AND " +
                GroupCouponsDBInfo.TOKEN + "= ?";
        String[] selectionArgs = {mCategory, id, mToken};
        // Category, id and token must all match, so an item saved under another token is not
        // returned; null when nothing matches, and only the first row is read if several do.
        Cursor cursor = query(null, selection, selectionArgs, null);
        if (cursor.moveToFirst()) {
            data = MyCouponListDetail.fromCursor(cursor);
        }
        cursor.close();

        return data;
    }

    public void bulkInsert(List<MyCouponListDetail> arrayList) {
        ArrayList<ContentValues> valuesList = new ArrayList<ContentValues>();
        for (MyCouponListDetail data : arrayList) {
            ContentValues values = getContentValues(data);
            valuesList.add(values);
        }
        ContentValues[] contentValues = new ContentValues[valuesList.size()];
        bulkInsert(valuesList.toArray(contentValues));
    }

    public int deleteAll() {
        // Clears this category's rows for every token, not just the captured one, and returns the
        // deleted row count.
        synchronized (DataProvider.lock) {
            DataProvider.DBHelper mDBHelper = DataProvider.getDbHelper();
            SQLiteDatabase db = mDBHelper.getWritableDatabase();
            String selection = GroupCouponsDBInfo.CATEGORY + "=?";
            String[] selectionArgs = {mCategory};

            return db.delete(GroupCouponsDBInfo.TABLE_NAME, selection, selectionArgs);
        }
    }

    public int update(MyCouponListDetail data) {
        ContentValues values = getContentValues(data);

        // The match uses the id alone, and the new values also rewrite category and token to this
        // instance's.
        String selection = GroupCouponsDBInfo.ID + "=?";
        String[] selectionArgs = {String.valueOf(data.id)};

        return update(values, selection, selectionArgs);
    }

    public int delete(String id) {
        String selection = GroupCouponsDBInfo.CATEGORY + "=? AND " +
                GroupCouponsDBInfo.ID + "= ?";
        String[] selectionArgs = {mCategory, id};

        return delete(selection, selectionArgs);
    }

    /**
     * Filters on category and the captured token, so the UI sees the same rows that query(String)
     * could find for this instance.
     */
    public CursorLoader getCursorLoader() {
        String selection = GroupCouponsDBInfo.CATEGORY + "=? AND " +
                GroupCouponsDBInfo.TOKEN + "= ?";
        String[] selectionArgs = {mCategory, mToken};
        String order = "_id ASC";

        return new CursorLoader(this.getContext(),
                this.getContentUri(), null, selection, selectionArgs, order);
    }

    public static final class GroupCouponsDBInfo implements BaseColumns {

        private GroupCouponsDBInfo() {
        }

        public static final String TABLE_NAME = "group_coupons";

        public static final String ID = "id";
        public static final String CATEGORY = "category";
        public static final String TOKEN = "token";
        public static final String JSON = "json";

        /**
         * Schema for the table; every column is TEXT, which is why getContentValues stores the id
         * through String.valueOf.
         */
        public static final SQLiteTable TABLE = new SQLiteTable(TABLE_NAME)
                .addColumn(ID, Column.DataType.TEXT)
                .addColumn(CATEGORY, Column.DataType.TEXT)
                .addColumn(TOKEN, Column.DataType.TEXT)
                .addColumn(JSON, Column.DataType.TEXT);
    }
}
