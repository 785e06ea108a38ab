/*
 * Forwards a click on a normal coupon row's info area to the holder's onCouponDetail. There is one
 * instance per injected holder, and the debouncing parent drops repeat taps.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

  class CouponCursorAdapter$CouponNormalViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final CouponCursorAdapter$CouponNormalViewHolder$$ViewInjector injector;
    final CouponCursorAdapter$CouponNormalViewHolder target;

    CouponCursorAdapter$CouponNormalViewHolder$$ViewInjector$1(CouponCursorAdapter$CouponNormalViewHolder$$ViewInjector injector, CouponCursorAdapter$CouponNormalViewHolder target) {
      this.injector = injector;
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      this.target.onCouponDetail();
    }
  }
