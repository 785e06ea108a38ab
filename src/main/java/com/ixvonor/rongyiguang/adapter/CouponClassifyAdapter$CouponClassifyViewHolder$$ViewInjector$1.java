/*
 * Forwards a click on a category row's header view to the holder's onClassify. The injector
 * creates one instance per injected holder, so target is always the holder whose row was tapped,
 * and the debouncing parent drops repeat taps.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

  class CouponClassifyAdapter$CouponClassifyViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final CouponClassifyAdapter$CouponClassifyViewHolder$$ViewInjector injector;
    final CouponClassifyAdapter$CouponClassifyViewHolder target;

    CouponClassifyAdapter$CouponClassifyViewHolder$$ViewInjector$1(CouponClassifyAdapter$CouponClassifyViewHolder$$ViewInjector injector, CouponClassifyAdapter$CouponClassifyViewHolder target) {
      this.injector = injector;
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      this.target.onClassify();
    }
  }
