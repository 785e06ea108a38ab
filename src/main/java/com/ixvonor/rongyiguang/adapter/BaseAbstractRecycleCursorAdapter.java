/*
 * Holds one cursor for a RecyclerView: changeCursor swaps and closes it, getItemCount reads its
 * size, and onBindViewHolder moves it to each row before handing it to bindViewHolder.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView adapter over the rows of a cursor, like CursorAdapter for lists: each row is bound
 * with the cursor moved to it. The flags of CursorAdapter are taken but no content observer is
 * registered (every user passes 0), so onContentChanged is left to subclasses that want it.
 */
public abstract class BaseAbstractRecycleCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Cursor mCursor;

    public BaseAbstractRecycleCursorAdapter(Context context, Cursor cursor, int flags) {
        mCursor = cursor;
    }

    public abstract void bindViewHolder(VH holder, Cursor cursor);

    protected abstract void onContentChanged();

    /**
     * Shows the given cursor and closes the previous one.
     */
    public void changeCursor(Cursor cursor) {
        // Passing the current cursor again does nothing, which keeps the cursor from being closed
        // while it is still shown.
        if (cursor == mCursor) {
            return;
        }
        if (mCursor != null) {
            mCursor.close();
        }
        mCursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // A position the cursor cannot move to is left unbound rather than bound with whatever row
        // the cursor was on.
        if (mCursor.moveToPosition(position)) {
            bindViewHolder(holder, mCursor);
        }
    }

    @Override
    public int getItemCount() {
        // A closed cursor counts as empty, so no rows are asked of it.
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }
}
