/*
 * Fills a shop-coupon row with a title, a count line whose leading characters are colored, a flag
 * for rows with a coupon, an optional logo and an optional distance. A row with a coupon shows the
 * bought and remaining amounts, and one without shows the visit count. Recycled rows are reused
 * through the holder in the view tag, so every branch sets each view's visibility again.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class ShopCouponAdapter extends AbstractAdapter<Coupon> {

    public ShopCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_shop_coupon, viewGroup, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder.mTvName.setText(mListData.get(position).getTitle());
        if (mListData.get(position).getHasCoupon()) {
            String tips = null;
            // spanLength defaults to 1 to cover the single "0" used when no amount is known.
            int spanLength = 1;
            if (StringHelper.isNotEmpty(mListData.get(position).getBuyedAmount())) {
                tips = String.format(mContext.getString(R.string.buy_coupon_tips), mListData.get(position).getBuyedAmount(), mListData.get(position).getRestAmount());
                // The colored span covers as many leading characters as the bought amount has; for
                // "128" that is the first three.
                spanLength = mListData.get(position).getBuyedAmount().length();
            } else {
                tips = String.format(mContext.getString(R.string.buy_coupon_tips), "0", "0");
            }
            SpannableStringBuilder commentBuilder = new SpannableStringBuilder(tips);
            // Colors characters from 0 up to spanLength; the exclusive flags keep the span from
            // growing over text inserted at its edges.
            commentBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.score_tips_text)), 0, spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewHolder.mTvContent.setText(commentBuilder);

            // Visibility is set back to visible because a recycled row may have had the flag
            // hidden.
            mViewHolder.mIvFlag.setVisibility(View.VISIBLE);
            mViewHolder.mIvFlag.setImageResource(R.drawable.ic_img_juan);
        } else {
            String tips = null;
            int spanLength = 1;
            if (StringHelper.isNotEmpty(mListData.get(position).getVistedNum())) {
                tips = String.format(mContext.getString(R.string.check_coupon_tips), mListData.get(position).getVistedNum());
                // Same rule as above with the visit count, so "42" colors the first two
                // characters.
                spanLength = mListData.get(position).getVistedNum().length();
            } else {
                tips = String.format(mContext.getString(R.string.check_coupon_tips), "0");
            }
            SpannableStringBuilder commentBuilder = new SpannableStringBuilder(tips);
            commentBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.score_tips_text)), 0, spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewHolder.mTvContent.setText(commentBuilder);
            mViewHolder.mIvFlag.setVisibility(View.GONE);
        }

        if (StringHelper.isNotEmpty(mListData.get(position).getThumbnail())) {
            mViewHolder.mIvLogo.setVisibility(View.VISIBLE);
            mViewHolder.mIvLogo.loadImage(mListData.get(position).getThumbnail());
        } else {
            // INVISIBLE keeps the logo's space, so rows with and without a picture keep the same
            // layout.
            mViewHolder.mIvLogo.setVisibility(View.INVISIBLE);
        }

        mViewHolder.mTvDistance.setText(mListData.get(position).getDistance());
        // Empty distances hide the view with GONE, so it takes no space.
        if (StringHelper.isEmpty(mListData.get(position).getDistance())) {
            mViewHolder.mTvDistance.setVisibility(View.GONE);
        } else {
            mViewHolder.mTvDistance.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.iv_logo)
        ProgressImageView mIvLogo;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.iv_flag)
        ImageView mIvFlag;
        @InjectView(R.id.tv_content)
        TextView mTvContent;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
