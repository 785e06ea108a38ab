/*
 * Represents one coupon as a payment list row. When given a convertView, getView reuses it and its
 * tagged ViewHolder; otherwise it inflates item_mall_payment_coupon_view and tags a new holder. It
 * then writes the coupon's name, title, distance, thumbnail and prices through its getters.
 * getViewType reports the PAYMENT_COUPON_ROW ordinal, marking which layout a recycled view holds.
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

public class PaymentCouponRow implements ListRow{
    private final LayoutInflater inflater;
    private final Coupon coupon;

    public PaymentCouponRow(final LayoutInflater inflater,final Coupon coupon) {
        this.coupon = coupon;
        this.inflater = inflater;
    }

    @Override
    public View getView(final View convertView) {
        final View newView = convertView == null ? inflater.inflate(R.layout.item_mall_payment_coupon_view, null):convertView;

        ViewHolder viewHolder;

        if(convertView == null){
            viewHolder = new ViewHolder(newView);
            newView.setTag(viewHolder);
        }else {
           // convertView must have been built by this row kind, because another tag type fails
           // this cast.
           viewHolder = (ViewHolder) newView.getTag();
        }

        // The title view shows the coupon's name, and the info view shows its title.
        viewHolder.mTvTitle.setText(coupon.getName());
        viewHolder.mTvInfo.setText(coupon.getTitle());
        viewHolder.mTvDistance.setText(coupon.getDistance());

        if (StringHelper.isEmpty(coupon.getDistance())) {
            viewHolder.mTvDistance.setVisibility(View.GONE);
        } else {
            viewHolder.mTvDistance.setVisibility(View.VISIBLE);
        }

        // For a missing thumbnail, INVISIBLE keeps the logo's space, unlike the GONE used for
        // distance above.
        if (StringHelper.isNotEmpty(coupon.getThumbnail())) {
            viewHolder.mIvLogo.setVisibility(View.VISIBLE);
            viewHolder.mIvLogo.loadImage(coupon.getThumbnail());
        } else {
            viewHolder.mIvLogo.setVisibility(View.INVISIBLE);
        }

        // Both price views fall back to the literal "￥：0" when their value is empty.
        if (StringHelper.isNotEmpty(coupon.getGrouponPrice())) {
            viewHolder.mTvPrice.setText(coupon.getGrouponPrice());
        }else {
            viewHolder.mTvPrice.setText("￥：0");
        }

        // Set on every bind, so the original price is drawn struck through.
        viewHolder.mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        if(StringHelper.isNotEmpty(coupon.getGrouponOriginal())){

            // A present original price is formatted with R.string.price_new.
            viewHolder.mTvOriginalPrice.setText(String.format(AppApplication.getContext().getString(R.string.price_new),coupon.getGrouponOriginal()));

        }else {

            viewHolder.mTvOriginalPrice.setText("￥：0");
        }

        return newView;
    }

    @Override
    public int getViewType() {
        // Returns 0, the ordinal of PAYMENT_COUPON_ROW.
        return CouponRowType.PAYMENT_COUPON_ROW.ordinal();
    }

    protected static class ViewHolder {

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
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
