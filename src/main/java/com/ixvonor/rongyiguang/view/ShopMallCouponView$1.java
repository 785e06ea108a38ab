/*
 * Click handler for group-style coupon rows built by ShopMallCouponView: a tap starts
 * GroupCouponDetailActivity from the owning view's context with the coupon's id.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Intent;
import android.view.View;

import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;

class ShopMallCouponView$1 implements View.OnClickListener {
    ShopMallCouponView$1(ShopMallCouponView owner, Coupon coupon) {
        this.owner = owner;
        this.coupon = coupon;
    }

    final ShopMallCouponView owner;
    final Coupon coupon;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("id", coupon.id);
        // The "title" extra carries the coupon's name field, not its title field.
        intent.putExtra("title", coupon.name);
        intent.setClass(owner.getContext(), GroupCouponDetailActivity.class);
        owner.getContext().startActivity(intent);
    }
}
