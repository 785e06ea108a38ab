/*
 * View holder for one row of the activities list. The constructor has ButterKnife fill the view
 * fields, and bindActivity copies a MyActivities record into them. On a tap, openDetail reads the
 * row's record again from the adapter's cursor and starts RecommendSameCityActivity with that
 * record's sameCityId. Each text field is shown only when its string is non-empty, and the image
 * and status icon fall back to drawable resources.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MyActivities;
import com.ixvonor.rongyiguang.ui.RecommendSameCityActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

public class ActivitiesCursorAdapter$ActivitiesHolder extends RecyclerView.ViewHolder {

    ImageView ivActivitiesImg;

    TextView tvTitle;
    TextView tvDate;
    TextView tvAddress;
    ImageView ivStatus;

    /**
     * Supplies the Context for string formatting and image loading. ActivitiesCursorAdapter passes
     * itself both here and as cursorAdapter.
     */
    final ActivitiesCursorAdapter ownerAdapter;
    ActivitiesCursorAdapter cursorAdapter;

    public ActivitiesCursorAdapter$ActivitiesHolder(ActivitiesCursorAdapter ownerAdapter, View itemView, ActivitiesCursorAdapter adapter) {
        super(itemView);
        this.ownerAdapter = ownerAdapter;
        // The view fields must be filled here, before bindActivity or openDetail touches them.
        ButterKnife.inject(this, itemView);
        this.cursorAdapter = adapter;
    }


    void openDetail() {
        // getPosition is the holder's current position. getActivity returns null when that
        // position is past the cursor's end, and then nothing opens.
        MyActivities activities = cursorAdapter.getActivity(getPosition());
        if (null != activities) {
            Intent intent = new Intent(cursorAdapter.mContext, RecommendSameCityActivity.class);
            intent.putExtra("id", activities.sameCityId);
            cursorAdapter.mContext.startActivity(intent);
        }

    }

    public void bindActivity(MyActivities activities) {
        if (null != activities) {
            if (StringHelper.isNotEmpty(activities.title)) {
                tvTitle.setText(activities.title);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            if (StringHelper.isNotEmpty(activities.activityDate)) {

                tvDate.setText(String.format(ownerAdapter.mContext.getString(R.string.activities_date_format), activities.activityDate));
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }

            if (StringHelper.isNotEmpty(activities.activityAddress)) {
                tvAddress.setText(String.format(ownerAdapter.mContext.getString(R.string.activities_address_format), activities.activityAddress));
                tvAddress.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the address line's space in the layout, unlike the GONE used for
                // the title and date.
                tvAddress.setVisibility(View.INVISIBLE);
            }

            if (StringHelper.isNotEmpty(activities.picUrl)) {
                // The placeholder shows while the image loads, and the same drawable replaces it
                // if the load fails.
                Picasso.with(ownerAdapter.mContext).load(activities.picUrl).placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(ivActivitiesImg);
            } else {
                ivActivitiesImg.setImageResource(R.drawable.activity_placeholder);
            }

            // Only status 1 shows the ended icon; any other value, including 0, shows the going
            // icon.
            switch (activities.activityStatus) {
                case 1:
                    ivStatus.setImageResource(R.drawable.activity_status_ended);
                    break;
                default:
                    ivStatus.setImageResource(R.drawable.activity_status_going);
                    break;
            }


        }
    }

}
