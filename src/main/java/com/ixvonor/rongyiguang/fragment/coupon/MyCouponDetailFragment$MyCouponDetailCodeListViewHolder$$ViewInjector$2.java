/*
 * Sends a debounced click on a code row's "next" text to the holder's openRefundDetail. It is
 * attached in the view holder's injector, and the stored injector reference is not read in this
 * class.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCouponDetailFragment$MyCouponDetailCodeListViewHolder$$ViewInjector$2 extends DebouncingOnClickListener {
    final MyCouponDetailFragment$MyCouponDetailCodeListViewHolder$$ViewInjector injector;
    final MyCouponDetailFragment$MyCouponDetailCodeListViewHolder target;

    MyCouponDetailFragment$MyCouponDetailCodeListViewHolder$$ViewInjector$2(MyCouponDetailFragment$MyCouponDetailCodeListViewHolder$$ViewInjector injector, MyCouponDetailFragment$MyCouponDetailCodeListViewHolder target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.openRefundDetail();
    }
}
