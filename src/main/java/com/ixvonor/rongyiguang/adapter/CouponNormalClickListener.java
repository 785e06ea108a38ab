/*
 * Debounced click handler that CouponNormalViewHolder's injector attaches to that row's click
 * target. Each click it passes on goes to onCouponDetailClicked, which starts the coupon detail
 * screen with the whole Coupon attached.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponNormalClickListener extends DebouncingOnClickListener {
    final MallDynamicAdapter$CouponNormalViewHolder$$ViewInjector injector;
    final MallDynamicAdapter$CouponNormalViewHolder holder;

    CouponNormalClickListener(MallDynamicAdapter$CouponNormalViewHolder$$ViewInjector injector,
                              MallDynamicAdapter$CouponNormalViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onCouponDetailClicked();
    }
}
