/*
 * Debounced click handler that CouponViewHolder's injector attaches to that row's click target.
 * Each click it passes on goes to onGroupDetailClicked, which starts the group coupon detail
 * screen.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponClickListener extends DebouncingOnClickListener {
    final MallDynamicAdapter$CouponViewHolder$$ViewInjector injector;
    final MallDynamicAdapter$CouponViewHolder holder;

    CouponClickListener(MallDynamicAdapter$CouponViewHolder$$ViewInjector injector,
                        MallDynamicAdapter$CouponViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onGroupDetailClicked();
    }
}
