/*
 * Base for table helpers: a subclass supplies one content URI, and every query, insert, update and
 * delete goes through the context's ContentResolver against it. getCursorLoader wraps the same URI
 * in a support CursorLoader for background loading.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

/**
 * Reads and writes one table of the DataProvider, through the content URI the subclass names.
 */
public abstract class BaseDataHelper {
    private final Context mContext;

    public BaseDataHelper(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    protected abstract Uri getContentUri();

    /**
     * Returns the resolver's cursor, which may be null; the caller owns it and must close it.
     */
    public Cursor query(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mContext.getContentResolver().query(getContentUri(), projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Returns the row count the provider reports as inserted.
     */
    public int bulkInsert(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(getContentUri(), values);
    }

    public int update(ContentValues values, String where, String[] whereArgs) {
        return mContext.getContentResolver().update(getContentUri(), values, where, whereArgs);
    }

    public int delete(String selection, String[] selectionArgs) {
        return mContext.getContentResolver().delete(getContentUri(), selection, selectionArgs);
    }

    public CursorLoader getCursorLoader(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return new CursorLoader(mContext, getContentUri(), projection, selection, selectionArgs, sortOrder);
    }
}
