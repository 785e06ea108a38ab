/*
 * Handles taps on a coupon's detail area. The debouncing base class filters out repeated taps, and
 * doClick then passes the tap to the holder's onItemClick. That method toggles the selection only
 * when the row is an available coupon.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseDeductibleAdapter$DeductibleCouponViewHolder$$ViewInjector$2 extends DebouncingOnClickListener {
    final ChooseDeductibleAdapter$DeductibleCouponViewHolder$$ViewInjector injector;
    final ChooseDeductibleAdapter$DeductibleCouponViewHolder      holder;

    ChooseDeductibleAdapter$DeductibleCouponViewHolder$$ViewInjector$2(
        ChooseDeductibleAdapter$DeductibleCouponViewHolder$$ViewInjector injector,
        ChooseDeductibleAdapter$DeductibleCouponViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onItemClick();
    }
}
