/*
 * Base for the app's cursor list adapters: CursorAdapter drives the rows, subclasses still create
 * them in newView, and the inflater is ready for that.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Cursor adapter with an inflater and the number of rows of its cursor.
 */
public abstract class AbstractCursorAdapter extends CursorAdapter {
    protected final LayoutInflater mLayoutInflater;

    public AbstractCursorAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Binds nothing; subclasses that call it fill the row themselves.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
    }

    public int getTotalCount() {
        // Reads CursorAdapter's own mCursor, so it follows swapCursor and changeCursor; having no
        // cursor counts as 0.
        return mCursor == null ? 0 : mCursor.getCount();
    }
}
