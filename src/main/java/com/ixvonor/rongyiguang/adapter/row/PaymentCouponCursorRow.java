/*
 * Builds payment coupon rows in two steps. newView inflates item_mall_payment_coupon_view and tags
 * it with a new ViewHolder. bindViewData on that holder then fills the views from a Coupon's
 * public fields. The row keeps no coupon of its own.
 */
package com.ixvonor.rongyiguang.adapter.row;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class PaymentCouponCursorRow implements CursorRow {

    private final LayoutInflater inflater;

    public PaymentCouponCursorRow(final LayoutInflater inflater) {
        this.inflater = inflater;
    }


    @Override
    public View newView() {
        final View convertView = inflater.inflate(R.layout.item_mall_payment_coupon_view, null);
        final ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }


    /**
     * Public and static, so it can be read from a view's tag and bound without the row instance.
     */
    public static class ViewHolder {
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_info)
        TextView mTvInfo;
        @InjectView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @InjectView(R.id.iv_logo)
        ProgressImageView mIvLogo;
        @InjectView(R.id.tv_price)
        TextView mTvPrice;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void bindViewData(Coupon coupon) {
            // The title view shows the coupon's name, and the info view shows its title.
            mTvTitle.setText(coupon.name);
            mTvInfo.setText(coupon.title);
            mTvDistance.setText(coupon.distance);
            // An empty distance collapses its view with GONE, while a missing thumbnail only makes
            // the logo INVISIBLE and keeps its space.
            if (StringHelper.isEmpty(coupon.distance)) {
                mTvDistance.setVisibility(View.GONE);
            } else {
                mTvDistance.setVisibility(View.VISIBLE);
            }

            if (StringHelper.isNotEmpty(coupon.thumbnail)) {
                mIvLogo.setVisibility(View.VISIBLE);
                mIvLogo.loadImage(coupon.thumbnail);
            } else {
                mIvLogo.setVisibility(View.INVISIBLE);
            }

            // The price text shows the group-buy price, and is cleared when none is present.
            if (StringHelper.isNotEmpty(coupon.grouponPrice)) {
                mTvPrice.setText(coupon.grouponPrice);
            } else {
                mTvPrice.setText("");
            }

            // Applied on every bind, so the original price is always drawn struck through.
            mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The original price is formatted with R.string.price_old. When grouponOriginal is
            // empty, the number 0 is formatted instead.
            if(StringHelper.isNotEmpty(coupon.grouponOriginal)){
                final String price = String.format(AppApplication.getContext().getString(R.string.price_old),coupon.grouponOriginal);
                mTvOriginalPrice.setText(price);
            }else {
                final  String price = String.format(AppApplication.getContext().getString(R.string.price_old),0);
                mTvOriginalPrice.setText(price);
            }
        }
    }
}
