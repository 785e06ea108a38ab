/*
 * Sends a debounced click on the code row's method-only view to the holder's couponDetail, which
 * opens a web page only for show type "1" rows. The stored injector reference is not read here.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCouponDetailFragment$MyCouponDetailCodeListViewHolder$$ViewInjector$3 extends DebouncingOnClickListener {
    final MyCouponDetailFragment$MyCouponDetailCodeListViewHolder$$ViewInjector injector;
    final MyCouponDetailFragment$MyCouponDetailCodeListViewHolder target;

    MyCouponDetailFragment$MyCouponDetailCodeListViewHolder$$ViewInjector$3(MyCouponDetailFragment$MyCouponDetailCodeListViewHolder$$ViewInjector injector, MyCouponDetailFragment$MyCouponDetailCodeListViewHolder target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.couponDetail();
    }
}
