/*
 * Caches order models for one token in the notSpeedOrders table, reached through
 * DataProvider.notSpeedOrdersUri, and tracks which of those rows the user has checked. It extends
 * OrdersDataHelper, but that class's row mapper is private, so this class declares its own mapper
 * and overrides each read and write to use it and this table's column constants. Every query,
 * update, delete and loader here filters on the token given to the constructor, except deleteAll,
 * which empties the whole table. Most methods hold DataProvider.lock; insertAll and
 * getSelectedCount do not. The three flag loaders inherited from OrdersDataHelper also hit this
 * table, because they build their URI from the overridden getContentUri.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.v4.content.CursorLoader;

import com.ixvonor.rongyiguang.bean.MyGroupCouponListDetail;
import com.ixvonor.rongyiguang.dao.DataProvider;
import com.ixvonor.rongyiguang.dao.database.Column.DataType;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

import java.util.ArrayList;
import java.util.List;

public class NotSpendOrdersDataHelper extends OrdersDataHelper {

    public NotSpendOrdersDataHelper(Context context, String token) {
        super(context, token);
    }
    @Override
    protected Uri getContentUri() {
        // The loaders built here and the inherited flag loaders of OrdersDataHelper call
        // getContentUri(), so all of them target this URI instead of allOrdersUri.
        return DataProvider.notSpeedOrdersUri;
    }

    /**
     * Flattens one model into a full row: each boolean becomes 1 or 0, the whole model is also
     * kept as JSON, and the row is stamped with this helper's token. OrdersDataHelper's own
     * methods call their private copy, not this one, so only the overrides in this class reach it.
     * The order id together with the token is the key that updates and deletes match on.
     */
    private ContentValues toContentValues(MyGroupCouponListDetail model) {
        ContentValues values = new ContentValues();
        values.put(NotSpendOrdersDBInfo.COLUMN_NAME_ID, model.orderId);
        values.put(NotSpendOrdersDBInfo.COLUMN_NAME_SELECTED, model.isCheck ? 1 : 0);
        values.put(NotSpendOrdersDBInfo.COLUMN_NAME_DELETED, model.isDelete ? 1 : 0);
        values.put(NotSpendOrdersDBInfo.COLUMN_NAME_NOTSPENDING, model.isNotSpending ? 1 : 0);
        values.put(NotSpendOrdersDBInfo.COLUMN_NAME_ISREFUND, model.isRefunding ? 1 : 0);
        // The pending flag comes from the model's isNotPaying() method rather than from a field
        // read directly.
        values.put(NotSpendOrdersDBInfo.COLUMN_NAME_ISPINGDING, model.isNotPaying() ? 1 : 0);
        values.put(NotSpendOrdersDBInfo.COLUMN_NAME_JSON, model.toJson());
        values.put(NotSpendOrdersDBInfo.COLUMN_ISOUTPUTCOUPON, model.notOutCodeFlag ? 1 : 0);
        values.put(NotSpendOrdersDBInfo.COLUMN_NAME_TOKEN, token);
        return values;
    }
    /**
     * This holds DataProvider.lock and then calls getSelectedDetails, which locks the same object.
     * That is allowed because Java monitors are reentrant.
     */
    @Override
    public void clearSelection() {
        synchronized (DataProvider.lock) {
            ArrayList<MyGroupCouponListDetail> list = getSelectedDetails();
            if (list != null && list.size() > 0) {
                for (MyGroupCouponListDetail model : list) {
                    // A model is rewritten only if its isCheck comes back true from the cursor;
                    // other models in the list are left alone.
                    if (model.isCheck) {
                        model.isCheck = false;
                        // The row is matched on this token and id, and every column is rewritten
                        // from the model that was read back, with only isSelected changed to 0.
                        update(toContentValues(model), NotSpendOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_ID + "= ?", new String[]{token, model.orderId});
                    }
                }
            }
        }
    }

    @Override
    public ArrayList<MyGroupCouponListDetail> getSelectedDetails() {
        synchronized (DataProvider.lock) {
            // Both bound values are the string "1". The flags are written as 1 or 0 into columns
            // that the table definition declares TEXT, and the filter compares them against this
            // text.
            String notDeleted = "1";
            String selected = "1";
            Cursor cursor = query(null,
                    NotSpendOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_DELETED + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_SELECTED + "= ?", new String[]{
                    token, notDeleted, selected}, null);
            ArrayList<MyGroupCouponListDetail> list = new ArrayList<MyGroupCouponListDetail>();
            // moveToFirst followed by moveToNext visits each row once. An empty result skips the
            // loop entirely.
            if (cursor.moveToFirst()) {
                list.add(MyGroupCouponListDetail.fromCursor(cursor));
                while (cursor.moveToNext()) {
                    list.add(MyGroupCouponListDetail.fromCursor(cursor));
                }
            }
            cursor.close();
            return list;
        }
    }

    @Override
    public String getSelectedIdsJoined() {
        synchronized (DataProvider.lock) {
            String notDeleted = "1";
            String selected = "1";
            Cursor cursor = query(null,
                    NotSpendOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_DELETED + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_SELECTED + "= ?", new String[]{
                    token, notDeleted, selected}, null);
            String ids = "";
            if (cursor.moveToFirst()) {
                ids = MyGroupCouponListDetail.fromCursor(cursor).orderId;
                while (cursor.moveToNext()) {
                    // Each pass copies the whole string built so far and appends a comma and the
                    // next id.
                    ids = ids + "," + MyGroupCouponListDetail.fromCursor(cursor).orderId;
                }
            }
            cursor.close();
            return ids;
        }
    }

    @Override
    public CursorLoader createLoader() {
        synchronized (DataProvider.lock) {
            return new CursorLoader(getContext(), getContentUri(), null,
                    NotSpendOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?", new String[]{token}, NotSpendOrdersDBInfo._ID + " ASC");
        }
    }

    @Override
    public ArrayList<String> getSelectedIds() {
        synchronized (DataProvider.lock) {
            String notDeleted = "1";
            String selected = "1";
            Cursor cursor = query(null, NotSpendOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_DELETED + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_SELECTED + "= ?", new String[]{
                    token, notDeleted, selected}, null);
            ArrayList<String> list = new ArrayList<String>();
            if (cursor.moveToFirst()) {
                list.add(MyGroupCouponListDetail.fromCursor(cursor).orderId);
                while (cursor.moveToNext()) {
                    list.add(MyGroupCouponListDetail.fromCursor(cursor).orderId);
                }
            }
            cursor.close();
            return list;
        }
    }

    @Override
    public void deleteByIds(ArrayList<String> kids) {
        synchronized (DataProvider.lock) {
            if (kids != null && kids.size() > 0) {
                for (String id : kids) {
                    delete(NotSpendOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_ID + "=?", new String[]{
                            token, id});
                }
            }
        }

    }

    @Override
    public boolean setChecked(boolean checked, String id) {
        synchronized (DataProvider.lock) {
            String notDeleted = "1";
            Cursor cursor = query(null,
                    NotSpendOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_ID + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_DELETED + "= ?", new String[]{
                    token, id, notDeleted}, null);
            if (cursor.moveToFirst()) {
                MyGroupCouponListDetail model = MyGroupCouponListDetail.fromCursor(cursor);
                model.isCheck = checked;
                if (update(toContentValues(model), NotSpendOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_ID + "= ?", new String[]{token, id}) == 0) {
                    cursor.close();
                    return false;
                } else {
                    cursor.close();
                    return true;
                }
            } else {
                cursor.close();
                return false;
            }
        }
    }

    @Override
    public int deleteAll() {
        synchronized (DataProvider.lock) {
            return DataProvider.getDbHelper().getWritableDatabase().delete(NotSpendOrdersDBInfo.TABLE_NAME, null, null);
        }
    }

    /**
     * A null list throws NullPointerException. An empty list hands bulkInsert an empty array. This
     * method does not take DataProvider.lock.
     */
    @Override
    public void insertAll(List<MyGroupCouponListDetail> list) {
        ArrayList<ContentValues> values = new ArrayList<ContentValues>();
        for (MyGroupCouponListDetail model : list) {
            values.add(toContentValues(model));
        }
        // All rows are handed to a single bulkInsert call, each one stamped with this helper's
        // token.
        bulkInsert(values.toArray(new ContentValues[values.size()]));

    }

    /**
     * Uses the same filter as getSelectedDetails but only counts rows. Unlike the other reads
     * here, it runs without the DataProvider.lock.
     */
    @Override
    public int getSelectedCount() {
        String selected = "1";
        String notDeleted = "1";
        Cursor cursor = query(null,
                NotSpendOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_DELETED + "= ?" + " AND " + NotSpendOrdersDBInfo.COLUMN_NAME_SELECTED + "= ?", new String[]{token, notDeleted, selected}, null);
        // The count of rows matching the filter; 0 when nothing of this token is both selected and
        // flagged deleted.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Holds the column names and table definition for notSpeedOrders. The column names are the
     * same strings as in OrdersDBInfo; only the table name differs. BaseColumns supplies _ID,
     * which the loaders sort on.
     */
    public static final class NotSpendOrdersDBInfo implements BaseColumns {
        public NotSpendOrdersDBInfo() {
        }

        public static final String COLUMN_NAME_ID = "id";
        public static final String COLUMN_NAME_DELETED = "isDeleted";
        public static final String COLUMN_NAME_NOTSPENDING = "isNotSpending";
        public static final String COLUMN_NAME_ISREFUND = "isRefund";
        public static final String COLUMN_NAME_ISPINGDING = "isNotPaying";
        public static final String COLUMN_NAME_TOKEN = "token";
        public static final String COLUMN_NAME_SELECTED = "isSelected";
        public static final String COLUMN_NAME_JSON = "json";
        public static final String COLUMN_ISOUTPUTCOUPON = "isOutPutCoupon";


        /**
         * Private, yet deleteAll in the enclosing class reads it, because Java lets an outer class
         * use a nested class's private members.
         */
        private static final String TABLE_NAME = "notSpeedOrders";
        /**
         * Every column, including the 1/0 flags, is declared TEXT. The selection filters above
         * bind the string "1" to match the flags.
         */
        public static final SQLiteTable TABLE = new SQLiteTable(TABLE_NAME).addColumn(COLUMN_NAME_ID, DataType.TEXT).addColumn(COLUMN_NAME_TOKEN, DataType.TEXT).addColumn(COLUMN_NAME_SELECTED, DataType.TEXT).addColumn(COLUMN_NAME_DELETED, DataType.TEXT).addColumn(COLUMN_NAME_NOTSPENDING, DataType.TEXT).addColumn(COLUMN_NAME_ISREFUND, DataType.TEXT).addColumn(COLUMN_NAME_ISPINGDING, DataType.TEXT).addColumn(COLUMN_ISOUTPUTCOUPON, DataType.TEXT).addColumn(COLUMN_NAME_JSON, DataType.TEXT);


    }

}
