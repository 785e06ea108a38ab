/*
 * Caches order models per token in the allOrders table, reached through DataProvider.allOrdersUri,
 * and keeps a per-row checked state that the selection methods read, count and clear.
 * toContentValues flattens each model into 1/0 flag columns plus its JSON. Every read, update,
 * delete and loader is filtered by the token given to the constructor, except deleteAll, which
 * empties the whole table. NotSpendOrdersDataHelper and RefundOrdersDataHelper extend this class
 * and override getContentUri and most methods; the three flag loaders here are not overridden and
 * follow whatever URI getContentUri returns. Most methods hold DataProvider.lock, but insertAll,
 * getSelectedCount and the flag loaders do not.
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

public class OrdersDataHelper extends BaseDataHelper {

    /**
     * Protected so that the subclasses' overrides can filter on it and stamp it into rows. It is
     * assigned in the constructor and is part of every filter and row this class writes.
     */
    protected String token;

    public OrdersDataHelper(Context context, String token) {
        super(context);
        this.token = token;
    }

    @Override
    protected Uri getContentUri() {
        return DataProvider.allOrdersUri;
    }

    /**
     * Builds a full row from one model: each boolean flag becomes 1 or 0, the pending flag comes
     * from isNotPaying(), the whole model is stored as JSON, and the row carries this helper's
     * token. Because it is private, each subclass declares its own copy and this class's methods
     * always use this one.
     */
    private ContentValues toContentValues(MyGroupCouponListDetail model) {
        ContentValues values = new ContentValues();
        values.put(OrdersDBInfo.COLUMN_NAME_ID, model.orderId);
        values.put(OrdersDBInfo.COLUMN_NAME_SELECTED, model.isCheck ? 1 : 0);
        values.put(OrdersDBInfo.COLUMN_NAME_DELETED, model.isDelete ? 1 : 0);
        values.put(OrdersDBInfo.COLUMN_NAME_NOTSPENDING, model.isNotSpending ? 1 : 0);
        values.put(OrdersDBInfo.COLUMN_NAME_ISREFUND, model.isRefunding ? 1 : 0);
        values.put(OrdersDBInfo.COLUMN_NAME_ISPINGDING, model.isNotPaying() ? 1 : 0);
        values.put(OrdersDBInfo.COLUMN_NAME_JSON, model.toJson());
        values.put(OrdersDBInfo.COLUMN_ISOUTPUTCOUPON, model.notOutCodeFlag ? 1 : 0);
        values.put(OrdersDBInfo.COLUMN_NAME_TOKEN, token);
        return values;
    }

    /**
     * Holding DataProvider.lock across getSelectedDetails is fine because that method locks the
     * same reentrant monitor.
     */
    public void clearSelection() {
        synchronized (DataProvider.lock) {
            ArrayList<MyGroupCouponListDetail> list = getSelectedDetails();
            if (list != null && list.size() > 0) {
                for (MyGroupCouponListDetail model : list) {
                    // Only models whose isCheck comes back true from the cursor are rewritten, one
                    // update per row, each matched on token and id.
                    if (model.isCheck) {
                        model.isCheck = false;
                        // The update matches this token and id, and writes back every column of the
                        // model read from the cursor.
                        update(toContentValues(model), OrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_ID + "= ?", new String[]{token, model.orderId});
                    }
                }
            }
        }
    }

    /**
     * Reads the rows of this token whose isDeleted and isSelected both equal "1" and turns each
     * into a model, in the order the cursor yields them, since no sort is given. The list is
     * empty, not null, when nothing matches.
     */
    public ArrayList<MyGroupCouponListDetail> getSelectedDetails() {
        synchronized (DataProvider.lock) {
            // Both filter values are the text "1", which matches the 1 that toContentValues writes
            // into these TEXT columns.
            String notDeleted = "1";
            String selected = "1";
            Cursor cursor = query(null,
                    OrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_DELETED + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_SELECTED + "= ?", new String[]{
                    token, notDeleted, selected}, null);
            ArrayList<MyGroupCouponListDetail> list = new ArrayList<MyGroupCouponListDetail>();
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

    /**
     * Uses the same filter as getSelectedDetails and joins the order ids with commas. Rows with
     * ids 7 and 9 give "7,9", a single row gives its id alone, and no rows give "".
     */
    public String getSelectedIdsJoined() {
        synchronized (DataProvider.lock) {
            String notDeleted = "1";
            String selected = "1";
            Cursor cursor = query(null,
                    OrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_DELETED + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_SELECTED + "= ?", new String[]{
                    token, notDeleted, selected}, null);
            String ids = "";
            if (cursor.moveToFirst()) {
                ids = MyGroupCouponListDetail.fromCursor(cursor).orderId;
                while (cursor.moveToNext()) {
                    ids = ids + "," + MyGroupCouponListDetail.fromCursor(cursor).orderId;
                }
            }
            cursor.close();
            return ids;
        }
    }

    /**
     * A loader over all rows of this token, sorted by _ID ascending, with no flag filter. The lock
     * covers only building the loader, not the query CursorLoader runs later.
     */
    public CursorLoader createLoader() {
        synchronized (DataProvider.lock) {
            return new CursorLoader(getContext(), getContentUri(), null,
                    OrdersDBInfo.COLUMN_NAME_TOKEN + "= ?", new String[]{token}, OrdersDBInfo._ID + " ASC");
        }
    }

    /**
     * Rows of this token with isNotSpending equal to 1, whatever their deleted or selected state.
     */
    public CursorLoader getAllNotSpendingCursorLoader() {
        return createFlagLoader(OrdersDBInfo.COLUMN_NAME_NOTSPENDING);
    }

    /**
     * Rows of this token with isRefund equal to 1.
     */
    public CursorLoader getAllRefundCursorLoader() {
        return createFlagLoader(OrdersDBInfo.COLUMN_NAME_ISREFUND);
    }

    /**
     * Rows of this token whose isNotPaying column, filled from isNotPaying(), equals 1.
     */
    public CursorLoader getAllNotPayingCursorLoader() {
        return createFlagLoader(OrdersDBInfo.COLUMN_NAME_ISPINGDING);
    }

    /**
     * The rows of this token whose given flag column is set.
     */
    private CursorLoader createFlagLoader(String flagColumn) {
        // The flag column name is concatenated into the selection, so callers must pass one of the
        // column constants; the token and "1" are bound as arguments. No lock is taken here.
        return new CursorLoader(getContext(), getContentUri(), null,
                OrdersDBInfo.COLUMN_NAME_TOKEN + "= ? AND " + flagColumn + "= ?", new String[]{token, "1"}, OrdersDBInfo._ID + " ASC");
    }

    /**
     * Uses the same filter as getSelectedDetails and returns only the order ids, in cursor order,
     * or an empty list.
     */
    public ArrayList<String> getSelectedIds() {
        synchronized (DataProvider.lock) {
            String notDeleted = "1";
            String selected = "1";
            Cursor cursor = query(null, OrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_DELETED + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_SELECTED + "= ?", new String[]{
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

    /**
     * Sends one delete per id, each limited to this token; a null or empty list deletes nothing.
     */
    public void deleteByIds(ArrayList<String> kids) {
        synchronized (DataProvider.lock) {
            if (kids != null && kids.size() > 0) {
                for (String id : kids) {
                    delete(OrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_ID + "=?", new String[]{
                            token, id});
                }
            }
        }

    }

    /**
     * Finds the row of this token and id whose isDeleted is 1, sets isCheck on its model, and
     * rewrites the full row. It returns true only when that row exists and the update changes at
     * least one row. The update filter leaves out isDeleted, so every row with this token and id
     * gets the first match's values. The cursor is closed on each of the three return paths.
     */
    public boolean setChecked(boolean checked, String id) {
        synchronized (DataProvider.lock) {
            String notDeleted = "1";
            Cursor cursor = query(null,
                    OrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_ID + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_DELETED + "= ?", new String[]{
                    token, id, notDeleted}, null);
            if (cursor.moveToFirst()) {
                MyGroupCouponListDetail model = MyGroupCouponListDetail.fromCursor(cursor);
                model.isCheck = checked;
                if (update(toContentValues(model), OrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_ID + "= ?", new String[]{token, id}) == 0) {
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

    /**
     * Deletes every row of allOrders, for all tokens, directly on the writable database rather
     * than through delete, and returns SQLiteDatabase.delete's result.
     */
    public int deleteAll() {
        synchronized (DataProvider.lock) {
            return DataProvider.getDbHelper().getWritableDatabase().delete(OrdersDBInfo.TABLE_NAME, null, null);
        }
    }

    /**
     * A null list throws. This method is not synchronized on DataProvider.lock.
     */
    public void insertAll(List<MyGroupCouponListDetail> list) {
        ArrayList<ContentValues> values = new ArrayList<ContentValues>();
        for (MyGroupCouponListDetail model : list) {
            values.add(toContentValues(model));
        }
        // An empty list still reaches bulkInsert, as an empty array.
        bulkInsert(values.toArray(new ContentValues[values.size()]));

    }

    /**
     * Counts the same rows getSelectedDetails would read, without building models and without
     * holding DataProvider.lock.
     */
    public int getSelectedCount() {
        String selected = "1";
        String notDeleted = "1";
        Cursor cursor = query(null,
                OrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_DELETED + "= ?" + " AND " + OrdersDBInfo.COLUMN_NAME_SELECTED + "= ?", new String[]{token, notDeleted, selected}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Holds the column names and table definition for allOrders. The subclasses' DBInfo classes
     * repeat the same column strings with their own table names. BaseColumns supplies the _ID used
     * for ordering.
     */
    public static final class OrdersDBInfo implements BaseColumns {
        public OrdersDBInfo() {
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


        private static final String TABLE_NAME = "allOrders";
        /**
         * Every column, including the flags, is declared TEXT, which is why the filters bind the
         * text "1".
         */
        public static final SQLiteTable TABLE = new SQLiteTable(TABLE_NAME).addColumn(COLUMN_NAME_ID, DataType.TEXT).addColumn(COLUMN_NAME_TOKEN, DataType.TEXT).addColumn(COLUMN_NAME_SELECTED, DataType.TEXT).addColumn(COLUMN_NAME_DELETED, DataType.TEXT).addColumn(COLUMN_NAME_NOTSPENDING, DataType.TEXT).addColumn(COLUMN_NAME_ISREFUND, DataType.TEXT).addColumn(COLUMN_NAME_ISPINGDING, DataType.TEXT).addColumn(COLUMN_ISOUTPUTCOUPON, DataType.TEXT).addColumn(COLUMN_NAME_JSON, DataType.TEXT);


    }

}
