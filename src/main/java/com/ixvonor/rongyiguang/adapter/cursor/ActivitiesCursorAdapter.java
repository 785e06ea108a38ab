/*
 * Shows activity rows from a cursor in a list. Each row's cursor position is read into a
 * MyActivities bean, and its fields are written into views held by a ViewHolder cached on the row
 * view's tag. getItem reads the shared mCursor by position, while binding reads the cursor passed
 * in for that row.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MyActivities;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.ProgressImageView;

/**
 * 活动列表
 */
public class ActivitiesCursorAdapter extends AbstractCursorAdapter {

    public ActivitiesCursorAdapter(Context context) {
        super(context, null, false);
    }

    /**
     * Moves the shared mCursor to the position before reading, and leaves it parked at that row
     * afterwards.
     */
    @Override
    public MyActivities getItem(int position) {
        mCursor.moveToPosition(position);
        return MyActivities.fromCursor(mCursor);
    }


    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Inflated with no parent, so the row is built without the list's layout params; bindView
        // fills it afterwards.
        return mLayoutInflater.inflate(R.layout.item_my_activities, null, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = getHolder(view);

        MyActivities myActivities = MyActivities.fromCursor(cursor);

        bindData(holder, myActivities);
    }

    /**
     * On every bind, each optional field sets both its text and its visibility, because a recycled
     * row may still show values from an earlier activity.
     */
    private void bindData(ViewHolder holder, MyActivities myActivities) {

        if (StringHelper.isNotEmpty(myActivities.title)) {
            holder.mTvTitle.setText(myActivities.title);
            holder.mTvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTitle.setVisibility(View.GONE);
        }

        if (StringHelper.isNotEmpty(myActivities.activityDate)) {
            holder.mTvDate.setText(String.format(mContext.getString(R.string
                    .title_activity_activities_date), myActivities.activityDate));
            holder.mTvDate.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDate.setVisibility(View.GONE);
        }

        if (StringHelper.isNotEmpty(myActivities.activityAddress)) {
            holder.mTvAddress.setText(String.format(mContext.getString(R.string
                    .title_activity_activities_address), myActivities.activityAddress));
            holder.mTvAddress.setVisibility(View.VISIBLE);
        } else {
            // An empty address is hidden with INVISIBLE rather than GONE, so unlike the title and
            // date it still keeps its space in the row.
            holder.mTvAddress.setVisibility(View.INVISIBLE);
        }

        holder
                .mIvActivitiesImg.loadImage(myActivities.picUrl);

        // Status 1 shows the ended icon; every other value, for example 0 or 2, falls through to
        // the apply icon.
        switch (myActivities.activityStatus) {
            case 1:
                holder.mIvStatus.setImageResource(R.drawable.ic_activity_end);
                break;
            default:
                holder.mIvStatus.setImageResource(R.drawable.ic_activity_apply);
                break;
        }

    }

    /**
     * The first bind of a new row view creates the holder, which runs the view injection once, and
     * stores it in the tag; later binds of the recycled view reuse it.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();

        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }


    /**
     * Fields are package-visible so that the injector in the same package can assign them.
     */
    protected class ViewHolder {
        @InjectView(R.id.iv_activities_img)
        ProgressImageView mIvActivitiesImg;
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_date)
        TextView mTvDate;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.iv_status)
        ImageView mIvStatus;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }


    }
}
