/*
 * Click handler for a coupon row's detail area: the injector attaches it to the detail layout, and
 * each accepted click calls the holder's openCouponDetail, with ButterKnife's debouncing dropping
 * rapid repeat clicks.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeductibleCouponAdapter$DeductibleCouponViewHold$$ViewInjector$1 extends DebouncingOnClickListener {
  final DeductibleCouponAdapter$DeductibleCouponViewHold$$ViewInjector injector;
  final DeductibleCouponAdapter$DeductibleCouponViewHold holder;

  DeductibleCouponAdapter$DeductibleCouponViewHold$$ViewInjector$1(DeductibleCouponAdapter$DeductibleCouponViewHold$$ViewInjector injector, DeductibleCouponAdapter$DeductibleCouponViewHold holder)
  {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.openCouponDetail();
  }
}
