/*
 * Click handler for the non-group coupon rows built by ShopMallCouponView: a tap starts
 * CouponDetailActivity with the coupon's id, its name, and the whole coupon as a Parcelable.
 */
package com.ixvonor.rongyiguang.view;

import android.os.Parcelable;
import android.content.Intent;
import android.view.View;

import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;

class ShopMallCouponView$2 implements View.OnClickListener {
    ShopMallCouponView$2(ShopMallCouponView owner, Coupon coupon) {
        this.owner = owner;
        this.coupon = coupon;
    }

    final ShopMallCouponView owner;
    final Coupon coupon;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setExtrasClassLoader(Coupon.class.getClassLoader());
        intent.putExtra("id", coupon.id);
        intent.putExtra("title", coupon.name);
        // This cast throws ClassCastException at tap time if Coupon does not implement Parcelable.
        intent.putExtra("data", (Parcelable) coupon);
        intent.setClass(owner.getContext(), CouponDetailActivity.class);
        owner.getContext().startActivity(intent);
    }
}
