/*
 * Shows each pushed group as a colored heading over an inner coupon list, cut to two coupons until
 * more is tapped. Every bind builds a fresh PushSubAdapter for the inner list. The expanded state
 * lives in the item's isShowMore flag, so a recycled row rebuilt later still shows the right
 * length. Tapping a coupon opens one of two detail screens chosen by its grouponStyle.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.PushCoupon;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.FullyExpandedListView;

public class PushCouponAdapter extends AbstractAdapter<PushCoupon> {

    public PushCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_push_coupon, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (StringHelper.isNotEmpty(mListData.get(position).name)) {
            String name = String.format(mContext.getString(R.string.tips_push_coupon), mListData.get(position).name, mListData.get(position).activityNum);
            SpannableStringBuilder commentBuilder = new SpannableStringBuilder(name);
            // The colored range starts one character past the name's length and ends two
            // characters before the end of the formatted text; for a 4-character name in a
            // 20-character text, characters 5 up to 18 are colored.
            commentBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.score_tips_text)), mListData.get(position).name.length() + 1, name.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mTvName.setText(commentBuilder);
        } else {
            // Cleared explicitly so a recycled row does not show an older heading.
            viewHolder.mTvName.setText("");
        }

        // setGone gets false only when there are more than two activities and isShowMore is true;
        // for example, 3 activities while collapsed pass false, and 2 activities pass true.
        if (mListData.get(position).activityNum > 2 && mListData.get(position).isShowMore) {
            ViewHelper.setGone(viewHolder.mTvMore, false);
        } else {
            ViewHelper.setGone(viewHolder.mTvMore, true);
        }

        // Built fresh on each bind and captured by both listeners below, so clicks act on this
        // bind's coupons.
        final PushSubAdapter adapter = new PushSubAdapter(mContext);
        viewHolder.mLvCoupon.setAdapter(adapter);
        adapter.setListData(mListData.get(position).activity);
        // Collapsed groups limit the inner list to its first two coupons, and expanded groups show
        // them all.
        if (mListData.get(position).isShowMore) {
            adapter.setLimit(true);
        } else {
            adapter.setLimit(false);
        }
        viewHolder.mLvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Positions at or past the adapter's current count open nothing.
                if (pos < adapter.getCount()) {
                    //团购券
                    final Coupon coupon = (Coupon) adapter.getItem(pos);
                    // A grouponStyle of "0" opens GroupCouponDetailActivity with only the id;
                    // anything else opens CouponDetailActivity with the id and the whole coupon
                    // packed in a bundle under "data".
                    if ("0".equals(coupon.grouponStyle)) {
                        Intent mIntent = new Intent(mContext, GroupCouponDetailActivity.class);
                        mIntent.putExtra("id", coupon.id);
                        mContext.startActivity(mIntent);
                    } else {
                        // 付款券
                        Intent mIntent = new Intent(mContext, CouponDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", coupon.id);
                        mBundle.putParcelable("coupon", coupon);
                        mIntent.putExtra("data", mBundle);
                        mContext.startActivity(mIntent);
                    }
                }
            }
        });

        viewHolder.mTvMore.setTag(position);
        viewHolder.mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag set at bind time. Expansion is stored on the
                // item, so it survives recycling.
                int position = (Integer) v.getTag();
                mListData.get(position).isShowMore = false;
                v.setVisibility(View.GONE);
                adapter.setLimit(false);
                adapter.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.lv_coupon)
        FullyExpandedListView mLvCoupon;
        @InjectView(R.id.tv_more)
        TextView mTvMore;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
