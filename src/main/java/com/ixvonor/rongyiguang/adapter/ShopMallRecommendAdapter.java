/*
 * Fills each row of a list of Recommend items with a logo, a title and a category. Recycled rows
 * are reused through a ViewHolder kept in the view tag.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class ShopMallRecommendAdapter extends AbstractAdapter<Recommend> {

    public ShopMallRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent the inflated root gets no layout params from the list. The holder
            // is built once and kept in the tag, so later binds of this view skip the lookups.
            convertView = mLayoutInflater.inflate(R.layout.item_list_coupon_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The distance field is hidden on every row, whether new or recycled.
        holder.mTvDistance.setVisibility(View.GONE);
        if (StringHelper.isNotEmpty(mListData.get(position).picUrl)) {
            holder.mIvLogo.setVisibility(View.VISIBLE);
            holder.mIvLogo.loadImage(mListData.get(position).picUrl);
        } else {
            // INVISIBLE keeps the logo's space, so text stays aligned when an item has no picture
            // URL.
            holder.mIvLogo.setVisibility(View.INVISIBLE);
        }
        if (StringHelper.isNotEmpty(mListData.get(position).title)) {
            holder.mTvName.setText(mListData.get(position).title);
        } else {
            // Empty text is set explicitly so a recycled row never keeps the previous item's
            // title; the category below follows the same rule.
            holder.mTvName.setText("");
        }
        if (StringHelper.isNotEmpty(mListData.get(position).category)) {
            holder.mTvTitle.setText(mListData.get(position).category);
        } else {
            holder.mTvTitle.setText("");
        }
        return convertView;
    }

    protected class ViewHolder {
        @InjectView(R.id.iv_logo)
        ProgressImageView mIvLogo;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;

        public ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }
    }
}
