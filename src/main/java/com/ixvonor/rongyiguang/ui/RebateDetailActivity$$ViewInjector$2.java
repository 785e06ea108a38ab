/*
 * Handles clicks on the right button: the debouncing base class calls doClick, and doClick opens
 * the coupon screen on the activity held here.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RebateDetailActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final RebateDetailActivity$$ViewInjector injector;
  final RebateDetailActivity activity;

  RebateDetailActivity$$ViewInjector$2(RebateDetailActivity$$ViewInjector injector, RebateDetailActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * The clicked view is ignored, since this listener is attached to one button only.
   */
  @Override
  public void doClick(View p0)
  {
    this.activity.openCouponActivity();
  }
}
