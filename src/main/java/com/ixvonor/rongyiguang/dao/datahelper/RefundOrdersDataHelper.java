/*
 * Caches order models for one token in the refundOrders table, reached through
 * DataProvider.refundOrdersUri, and tracks which of those rows are checked. It extends
 * OrdersDataHelper, but that class's row mapper is private, so this class keeps its own mapper and
 * overrides the reads and writes to use it and the RefundOrdersDBInfo constants. Every query,
 * update, delete and loader filters on the constructor's token, except deleteAll, which empties
 * the whole table. Most methods hold DataProvider.lock; insertAll and getSelectedCount do not. The
 * inherited flag loaders also target this table, because they take their URI from the overridden
 * getContentUri.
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

public class RefundOrdersDataHelper extends OrdersDataHelper {

    public RefundOrdersDataHelper(Context context, String token) {
        super(context, token);
    }
    @Override
    protected Uri getContentUri() {
        // The loaders here and the inherited flag loaders all call getContentUri(), so they read
        // this URI rather than allOrdersUri.
        return DataProvider.refundOrdersUri;
    }

    /**
     * Turns one model into a complete row: 1 or 0 for each flag, the pending flag from
     * isNotPaying(), the model as JSON, and this helper's token. The base class's copy is private
     * and is used only by the base's own methods, so the overrides here call this one.
     */
    private ContentValues toContentValues(MyGroupCouponListDetail model) {
        ContentValues values = new ContentValues();
        values.put(RefundOrdersDBInfo.COLUMN_NAME_ID, model.orderId);
        values.put(RefundOrdersDBInfo.COLUMN_NAME_SELECTED, model.isCheck ? 1 : 0);
        values.put(RefundOrdersDBInfo.COLUMN_NAME_DELETED, model.isDelete ? 1 : 0);
        values.put(RefundOrdersDBInfo.COLUMN_NAME_NOTSPENDING, model.isNotSpending ? 1 : 0);
        values.put(RefundOrdersDBInfo.COLUMN_NAME_ISREFUND, model.isRefunding ? 1 : 0);
        values.put(RefundOrdersDBInfo.COLUMN_NAME_ISPINGDING, model.isNotPaying() ? 1 : 0);
        values.put(RefundOrdersDBInfo.COLUMN_NAME_JSON, model.toJson());
        values.put(RefundOrdersDBInfo.COLUMN_ISOUTPUTCOUPON, model.notOutCodeFlag ? 1 : 0);
        values.put(RefundOrdersDBInfo.COLUMN_NAME_TOKEN, token);
        return values;
    }


    /**
     * The nested call to getSelectedDetails relocks DataProvider.lock. Java monitors are reentrant,
     * so this cannot deadlock.
     */
    @Override
    public void clearSelection() {
        synchronized (DataProvider.lock) {
            ArrayList<MyGroupCouponListDetail> list = getSelectedDetails();
            if (list != null && list.size() > 0) {
                for (MyGroupCouponListDetail model : list) {
                    // Only models whose isCheck comes back true are rewritten; any others in the
                    // list are left untouched.
                    if (model.isCheck) {
                        model.isCheck = false;
                        // Matched by this token and id. The full row is rewritten from the model
                        // that was read, with isSelected set to 0.
                        update(toContentValues(model), RefundOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_ID + "= ?", new String[]{token, model.orderId});
                    }
                }
            }
        }
    }

    @Override
    public ArrayList<MyGroupCouponListDetail> getSelectedDetails() {
        synchronized (DataProvider.lock) {
            // Both values are the text "1", matching the 1 written into these TEXT-declared
            // columns.
            String notDeleted = "1";
            String selected = "1";
            Cursor cursor = query(null,
                    RefundOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_DELETED + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_SELECTED + "= ?", new String[]{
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

    @Override
    public String getSelectedIdsJoined() {
        synchronized (DataProvider.lock) {
            String notDeleted = "1";
            String selected = "1";
            Cursor cursor = query(null,
                    RefundOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_DELETED + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_SELECTED + "= ?",  new String[]{
                    token, notDeleted, selected}, null);
            String ids = "";
            if (cursor.moveToFirst()) {
                ids = MyGroupCouponListDetail.fromCursor(cursor).orderId;
                while (cursor.moveToNext()) {
                    // Each pass rebuilds the whole string with a comma and the next id appended.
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
                    RefundOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?", new String[]{token}, RefundOrdersDBInfo._ID + " ASC");
        }
    }

    @Override
    public boolean setChecked(boolean checked, String id) {
        synchronized (DataProvider.lock) {
            String notDeleted = "1";
            Cursor cursor = query(null,
                    RefundOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_ID + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_DELETED + "= ?",
                    new String[]{token, id, notDeleted}, null);
            if (cursor.moveToFirst()) {
                MyGroupCouponListDetail model = MyGroupCouponListDetail.fromCursor(cursor);
                model.isCheck = checked;
                if (update(toContentValues(model), RefundOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_ID + "= ?", new String[]{token, id}) == 0) {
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
            return DataProvider.getDbHelper().getWritableDatabase().delete(RefundOrdersDBInfo.TABLE_NAME, null, null);
        }
    }

    @Override
    public void insertAll(List<MyGroupCouponListDetail> list) {
        // A null list throws at the loop. An empty one passes an empty array to bulkInsert.
        ArrayList<ContentValues> values = new ArrayList<ContentValues>();
        for (MyGroupCouponListDetail model : list) {
            values.add(toContentValues(model));
        }
        // All models go in one bulkInsert call, each stamped with this helper's token.
        bulkInsert(values.toArray(new ContentValues[values.size()]));
    }

    /**
     * Counts what getSelectedDetails would return. Unlike the other reads, it runs without
     * DataProvider.lock.
     */
    @Override
    public int getSelectedCount() {
        String selected = "1";
        String notDeleted = "1";
        Cursor cursor = query(null,
                RefundOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_DELETED + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_SELECTED + "= ?", new String[]{token, notDeleted, selected}, null);
        // The number of matching rows; 0 when none are both selected and flagged deleted.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Override
    public ArrayList<String> getSelectedIds() {
        synchronized (DataProvider.lock) {
            String notDeleted = "1";
            String selected = "1";
            Cursor cursor = query(null, RefundOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_DELETED + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_SELECTED + "= ?", new String[]{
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
                    delete(RefundOrdersDBInfo.COLUMN_NAME_TOKEN + "= ?" + " AND " + RefundOrdersDBInfo.COLUMN_NAME_ID + "=?", new String[]{
                            token, id});
                }
            }
        }
    }


    /**
     * Holds the column names and table definition for refundOrders; the column strings are the
     * same as in OrdersDBInfo and only the table name differs. BaseColumns supplies _ID.
     */
    public static final class RefundOrdersDBInfo implements BaseColumns {
        public RefundOrdersDBInfo() {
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
         * Private, but deleteAll in the enclosing class can still read it, as Java allows for
         * nested classes.
         */
        private static final String TABLE_NAME = "refundOrders";
        /**
         * All columns are declared TEXT, including the 1/0 flags that the filters compare with
         * "1".
         */
        public static final SQLiteTable TABLE = new SQLiteTable(TABLE_NAME).addColumn(COLUMN_NAME_ID, DataType.TEXT).addColumn(COLUMN_NAME_TOKEN, DataType.TEXT).addColumn(COLUMN_NAME_SELECTED, DataType.TEXT).addColumn(COLUMN_NAME_DELETED, DataType.TEXT).addColumn(COLUMN_NAME_NOTSPENDING, DataType.TEXT).addColumn(COLUMN_NAME_ISREFUND, DataType.TEXT).addColumn(COLUMN_NAME_ISPINGDING, DataType.TEXT).addColumn(COLUMN_ISOUTPUTCOUPON, DataType.TEXT).addColumn(COLUMN_NAME_JSON, DataType.TEXT);


    }
}
