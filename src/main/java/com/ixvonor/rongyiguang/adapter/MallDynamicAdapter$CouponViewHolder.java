/*
 * Holds a group-style coupon row. bindCoupon loads the thumbnail into a SimpleTagImageView, and
 * sets or zeroes its tag based on limitBuy. It then fills the name and title, formats the group
 * and original prices, shows the distance, and reports the sold count, with counts below 300
 * collapsed to "<300". onGroupDetailClicked resolves the row's Coupon through the owner adapter
 * and opens GroupCouponDetailActivity with its id and name.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import net.calmemex.android.view.SimpleTagImageView;

public class MallDynamicAdapter$CouponViewHolder extends RecyclerView.ViewHolder {

    SimpleTagImageView logoView;
    TextView titleView;
    TextView nameView;
    TextView priceView;
    TextView distanceView;
    TextView originalPriceView;
    TextView saleNumView;

    final MallDynamicAdapter adapter;
    private MallDynamicAdapter ownerAdapter;

    public MallDynamicAdapter$CouponViewHolder(MallDynamicAdapter adapter, View itemView, MallDynamicAdapter ownerAdapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
        this.ownerAdapter = ownerAdapter;
    }

    final void bindCoupon(Coupon coupon){

        if(coupon != null) {
            if (StringHelper.isNotEmpty(coupon.thumbnail)) {
                Picasso.with(this.ownerAdapter.mContext).load(coupon.thumbnail + "!200").placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(logoView);
            } else {
                logoView.setImageResource(R.drawable.activity_placeholder);
            }

            // limitBuy is parsed with Integer.valueOf, so a non-numeric value throws
            // NumberFormatException. A positive limit gives an 8dp tag with the limit text on
            // main_pink. Zero or an empty value sets the tag width to 0.
            if (StringHelper.isNotEmpty(coupon.limitBuy) && Integer.valueOf(coupon.limitBuy) > 0) {
                logoView.setTagWidth(Utils.dip2px(this.ownerAdapter.mContext, 8));
                logoView.setTagText(this.ownerAdapter.mContext.getResources().getString(R.string.limit_buy_tag));
                logoView.setTagBackgroundColor(this.ownerAdapter.mContext.getResources().getColor(R.color.main_pink));
            } else {
                logoView.setTagWidth(0);
            }

            // The name and title are written only when non-empty. Otherwise a recycled row keeps
            // its earlier text.
            if(StringHelper.isNotEmpty(coupon.name)){
                nameView.setText(coupon.name);
            }
            if(StringHelper.isNotEmpty(coupon.title)) {
                titleView.setText(coupon.title);
            }

            // The price strings are inserted into price_yuan_format unchanged. An empty price
            // clears the view, so no stale price remains.
            if(StringHelper.isNotEmpty(coupon.grouponPrice)) {
                priceView.setText(String.format(this.ownerAdapter.mContext.getString(R.string.price_yuan_format), coupon.grouponPrice));
            } else {
                priceView.setText("");
            }

            // setFlags replaces the paint flags with strike-through only, which crosses out the
            // original price.
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            if(StringHelper.isNotEmpty(coupon.grouponOriginal)) {
                originalPriceView.setText(String.format(this.ownerAdapter.mContext.getString(R.string.price_yuan_format), coupon.grouponOriginal));
            } else {
                originalPriceView.setText("");
            }

            if(StringHelper.isNotEmpty(coupon.distance)) {
                distanceView.setVisibility(View.VISIBLE);
                distanceView.setText(coupon.distance);
            } else {
                distanceView.setVisibility(View.GONE);
            }

            // buyedAmount must be numeric, or Integer.valueOf throws. For example, 120 is shown as
            // "<300", while 450 is shown as "450". An empty value clears the text.
            if(StringHelper.isNotEmpty(coupon.buyedAmount)){
                if (Integer.valueOf(coupon.buyedAmount) < 300) {
                    saleNumView.setText(String.format(this.ownerAdapter.mContext.getString(R.string.sold_count_format), "<300"));
                } else {
                    saleNumView.setText(String.format(this.ownerAdapter.mContext.getString(R.string.sold_count_format), coupon.buyedAmount));
                }
            } else {
                saleNumView.setText("");
            }

        }
    }

    void onGroupDetailClicked() {
        // Position is converted the same way as in bindCoupon, by subtracting the commodity
        // section and the coupon header.
        Coupon coupon = ownerAdapter.getCoupon(this.getPosition());
        if(coupon != null) {
            // Unlike the normal coupon row, only the id and name are passed. The Coupon object
            // itself is not attached.
            Intent intent = new Intent();
            intent.putExtra("id", coupon.id);
            intent.putExtra("title", coupon.name);
            intent.setClass(this.ownerAdapter.mContext, GroupCouponDetailActivity.class);
            this.ownerAdapter.mContext.startActivity(intent);
        }
    }

}
