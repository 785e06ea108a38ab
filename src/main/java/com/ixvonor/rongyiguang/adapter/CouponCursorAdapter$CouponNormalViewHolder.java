/*
 * Holds one normal coupon row. ButterKnife fills four view fields and the click listener on the
 * info area, and CouponCursorAdapter's bindNormalHolder fills them with data. onCouponDetail reads
 * the coupon at the holder's current position and opens CouponDetailActivity. Besides the id and
 * name, it passes the whole Coupon as a Parcelable.
 */
package com.ixvonor.rongyiguang.adapter;

import android.os.Parcelable;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;

public class CouponCursorAdapter$CouponNormalViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        TextView titleView;

        TextView nameView;

        TextView distanceView;

        private CouponCursorAdapter cursorAdapter;

        public CouponCursorAdapter$CouponNormalViewHolder(View itemView, CouponCursorAdapter adapter) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            cursorAdapter = adapter;
        }

        void onCouponDetail() {
            Coupon coupon = cursorAdapter.getItem(getPosition());
            if (coupon != null){
                Intent intent = new Intent(cursorAdapter.mContext, CouponDetailActivity.class);
                // Sets the class loader used to unparcel the extras, so the receiver can rebuild
                // the Coupon class from the data extra.
                intent.setExtrasClassLoader(Coupon.class.getClassLoader());
                intent.putExtra("id", coupon.id);
                intent.putExtra("title", coupon.name);
                // The cast requires Coupon to implement Parcelable. Otherwise it throws
                // ClassCastException on click.
                intent.putExtra("data", (Parcelable) coupon);
                cursorAdapter.mContext.startActivity(intent);
            }
        }
    }
