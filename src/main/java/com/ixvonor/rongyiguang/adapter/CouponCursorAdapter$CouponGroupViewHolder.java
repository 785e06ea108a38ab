/*
 * Holds one group coupon row. ButterKnife fills its six view fields and the click listener on the
 * detail area, and CouponCursorAdapter's bindGroupHolder fills the views with data. onGroupDetail
 * reads the coupon at the holder's current position from the adapter's cursor and opens
 * GroupCouponDetailActivity with its id and name.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;

import net.calmemex.android.view.SimpleTagImageView;

    public class CouponCursorAdapter$CouponGroupViewHolder extends RecyclerView.ViewHolder {

        SimpleTagImageView imageView;

        TextView titleView;

        TextView nameView;

        TextView priceView;

        TextView distanceView;

        TextView originalPriceView;

        private CouponCursorAdapter cursorAdapter;

        public CouponCursorAdapter$CouponGroupViewHolder(View itemView, CouponCursorAdapter adapter) {
            super(itemView);
            // Injection runs before the adapter field is set. That order is harmless because the
            // listener only reads cursorAdapter on click.
            ButterKnife.inject(this, itemView);
            cursorAdapter = adapter;
        }

        void onGroupDetail() {
            Coupon coupon = cursorAdapter.getItem(getPosition());
            // getItem returns null when the cursor cannot move to the position. In that case the
            // click does nothing.
            if (coupon != null){
                Intent intent = new Intent();
                intent.putExtra("id", coupon.id);
                intent.putExtra("title", coupon.name);
                intent.setClass(cursorAdapter.mContext, GroupCouponDetailActivity.class);
                cursorAdapter.mContext.startActivity(intent);
            }
        }
    }
