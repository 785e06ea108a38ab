/*
 * Passes a debounced click on the view that has only a method binding in
 * MyCouponDetailFragment$$ViewInjector.inject on to the fragment's openGroupDetail; the stored
 * injector is never read here.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCouponDetailFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final MyCouponDetailFragment$$ViewInjector injector;
  final MyCouponDetailFragment target;

  MyCouponDetailFragment$$ViewInjector$3(MyCouponDetailFragment$$ViewInjector injector, MyCouponDetailFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.openGroupDetail();
  }
}
