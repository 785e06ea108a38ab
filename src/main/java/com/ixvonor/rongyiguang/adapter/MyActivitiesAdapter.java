/*
 * Builds the rows of a list of MyActivities items, each showing a picture, a title, a date, an
 * address and a status icon. getView reuses a recycled row when one is passed in and reads its
 * ViewHolder back from the row's tag. Otherwise it inflates item_my_activities and binds a new
 * holder through ButterKnife. Each text field is shown only when its value is non-empty, with the
 * date and address formatted into string resources. Picasso loads the picture, and the status
 * number picks the icon. The item list mListData, the inflater and the context are inherited from
 * AbstractAdapter.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MyActivities;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

public class MyActivitiesAdapter extends AbstractAdapter<MyActivities> {

    private static String TAG = MyActivitiesAdapter.class.getSimpleName();

    public MyActivitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder mViewHolder = null;
        // The holder is created and stored as the tag only when a row is first inflated, so a
        // recycled row skips the view lookups.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_my_activities, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Each field sets its visibility in both branches because a recycled row may carry the
        // visibility left by a different position.
        if (StringHelper.isNotEmpty(mListData.get(position).getTitle())) {
            mViewHolder.mTvTitle.setVisibility(View.VISIBLE);
            mViewHolder.mTvTitle.setText(mListData.get(position).getTitle());
            LogUtil.d(TAG,"title" + mListData.get(position).getTitle());

        } else {
            mViewHolder.mTvTitle.setVisibility(View.GONE);
        }
        if (StringHelper.isNotEmpty(mListData.get(position).getActivityDate())) {
            mViewHolder.mTvDate.setVisibility(View.VISIBLE);
            // The raw date string is substituted into the title_activity_activities_date format,
            // so the row shows the resource's label text around the value.
            mViewHolder.mTvDate.setText(String.format(mContext.getString(R.string.title_activity_activities_date),
                    mListData.get(position).getActivityDate()));

            LogUtil.d(TAG,"date" + mListData.get(position).getActivityDate());
        } else {
            mViewHolder.mTvDate.setVisibility(View.GONE);
        }
        if (StringHelper.isNotEmpty(mListData.get(position).getActivityAddress())) {
            mViewHolder.mTvAddress.setVisibility(View.VISIBLE);
            mViewHolder.mTvAddress.setText(String.format(mContext.getString(R.string.title_activity_activities_address),
                    mListData.get(position).getActivityAddress()));
            LogUtil.d(TAG,"adress" + mListData.get(position).getActivityAddress());
        } else {
            // An empty address uses INVISIBLE rather than GONE, so the address line keeps its
            // space in the row while title and date collapse.
            mViewHolder.mTvAddress.setVisibility(View.INVISIBLE);
        }
        // The default coupon image shows while loading and also when the load fails; calling into
        // on a recycled ImageView replaces any earlier request for that view.
        Picasso.with(mContext).load(mListData.get(position).getPicUrl()).placeholder(R.drawable.ic_img_coupon_default)
                .error(R.drawable.ic_img_coupon_default).into(mViewHolder.mIvActivitiesImg);

        LogUtil.d(TAG,"status" + mListData.get(position).getActivityStatus());
        // Status 1 shows the ended icon; 0 and every other value show the apply icon, so an
        // unknown status looks the same as 0.
        switch (mListData.get(position).getActivityStatus()) {
            case 0:
                mViewHolder.mIvStatus.setImageResource(R.drawable.ic_activity_apply);
                break;
            case 1:
                mViewHolder.mIvStatus.setImageResource(R.drawable.ic_activity_end);
                break;
            default:
                mViewHolder.mIvStatus.setImageResource(R.drawable.ic_activity_apply);
                break;
        }

        return convertView;
    }

    /**
     * Keeps the row's widgets so getView can rebind without searching the view tree; the
     * constructor fills them through the generated injector.
     */
    protected class ViewHolder {
        @InjectView(R.id.iv_activities_img)
        ImageView mIvActivitiesImg;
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
