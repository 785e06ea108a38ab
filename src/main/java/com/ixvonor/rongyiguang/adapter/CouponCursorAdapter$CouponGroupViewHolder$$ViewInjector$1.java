/*
 * Forwards a click on a group coupon row's detail area to the holder's onGroupDetail. Each
 * injected holder gets its own instance, and the debouncing parent drops repeat taps.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

  class CouponCursorAdapter$CouponGroupViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final CouponCursorAdapter$CouponGroupViewHolder$$ViewInjector injector;
    final CouponCursorAdapter$CouponGroupViewHolder target;

    CouponCursorAdapter$CouponGroupViewHolder$$ViewInjector$1(CouponCursorAdapter$CouponGroupViewHolder$$ViewInjector injector, CouponCursorAdapter$CouponGroupViewHolder target) {
      this.injector = injector;
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      this.target.onGroupDetail();
    }
  }
