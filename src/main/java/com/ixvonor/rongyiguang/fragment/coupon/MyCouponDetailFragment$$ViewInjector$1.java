/*
 * Passes a debounced click on the refund view, attached in
 * MyCouponDetailFragment$$ViewInjector.inject, on to the fragment's onRefundClick; the stored
 * injector reference is never read in this class.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCouponDetailFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final MyCouponDetailFragment$$ViewInjector injector;
  final MyCouponDetailFragment target;

  MyCouponDetailFragment$$ViewInjector$1(MyCouponDetailFragment$$ViewInjector injector, MyCouponDetailFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onRefundClick();
  }
}
