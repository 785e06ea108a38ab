/*
 * Shows one line per list item as a numbered coupon entry with its activity code and a used or
 * unused status. Recycled rows are reused through a holder stored in the view tag, and ButterKnife
 * binds that holder's views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MyActivityList;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class OrderListDetailAdapter extends AbstractAdapter<MyActivityList> {

    public OrderListDetailAdapter(final Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        // A new row is inflated and its holder stored as the tag only when nothing is recycled;
        // otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_order_list_detail_view, viewGroup, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // The label number is 1-based, so position 0 shows as 1.
        mViewHolder.mTvName.setText(String.format(mContext.getString(R.string.coupon_name), position + 1));
        if (StringHelper.isNotEmpty(mListData.get(position).getActivityCode())) {
            mViewHolder.mTvNumber.setText(mListData.get(position).getActivityCode());
        }
        // Only a status of exactly 1 reads as used; any other value, such as 0 or 2, reads as not
        // used.
        mViewHolder.mTvStatus.setText(mListData.get(position).getStatus() == 1 ? mContext.getString(R.string.has_used) : mContext.getString(R.string.has_not_used));

        return convertView;
    }

    protected class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_number)
        TextView mTvNumber;
        @InjectView(R.id.tv_status)
        TextView mTvStatus;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
