/*
 * Handles taps on a coupon's check image. The debouncing base class filters out repeated taps, and
 * doClick then calls toggleSelection on the held view holder, which updates the selection, posts
 * the coupon and closes the screen.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseDeductibleAdapter$DeductibleCouponViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final ChooseDeductibleAdapter$DeductibleCouponViewHolder$$ViewInjector injector;
    final ChooseDeductibleAdapter$DeductibleCouponViewHolder      holder;

    ChooseDeductibleAdapter$DeductibleCouponViewHolder$$ViewInjector$1(
        ChooseDeductibleAdapter$DeductibleCouponViewHolder$$ViewInjector injector,
        ChooseDeductibleAdapter$DeductibleCouponViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.toggleSelection();
    }
}
