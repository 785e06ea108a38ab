/*
 * RecyclerView adapter over a Cursor of activity rows, built with a null cursor passed to the base
 * constructor. Each bind turns the cursor's current row into a MyActivities through
 * MyActivities.fromCursor and hands it to an ActivitiesHolder. getActivity moves the same cursor
 * to a given position so a click can read that row. Every holder receives this adapter for both
 * its context and its lookups.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MyActivities;

public class ActivitiesCursorAdapter extends BaseAbstractRecycleCursorAdapter {

    final Context mContext;
    private final LayoutInflater layoutInflater;

    public ActivitiesCursorAdapter(Context context) {
        super(context, null, 0);
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
    }


    public void bindHolder(ActivitiesCursorAdapter$ActivitiesHolder holder, Cursor cursor) {
        MyActivities item = readActivity(cursor);
        holder.bindActivity(item);
    }

    public MyActivities readActivity(Cursor cursor) {
        MyActivities activities = null;
        if (null != cursor) {
            activities = MyActivities.fromCursor(mCursor);

        }

        return activities;
    }

    public MyActivities getActivity(int position) {
        MyActivities activities = null;
        // Returns null when the position is at or past the count or the cursor is empty. For
        // example, with 3 rows, position 3 gives null and position 2 reads the last row.
        if (!(position >= mCursor.getCount() || mCursor.getCount() <= 0)) {
            // This moves the shared mCursor, whose current row is also what readActivity reads.
            mCursor.moveToPosition(position);
            activities = MyActivities.fromCursor(mCursor);
        }
        return activities;
    }

    /**
     * Left empty so that a content change reported by the base class triggers nothing here.
     */
    @Override
    protected void onContentChanged() {
        // Do nothing
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        bindHolder((ActivitiesCursorAdapter$ActivitiesHolder) holder, cursor);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createActivitiesHolder(parent, viewType);
    }

    public ActivitiesCursorAdapter$ActivitiesHolder createActivitiesHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView attaches it
        // itself.
        return new ActivitiesCursorAdapter$ActivitiesHolder(this, layoutInflater.inflate(R.layout.item_my_activities, parent, false), this);
    }
}
