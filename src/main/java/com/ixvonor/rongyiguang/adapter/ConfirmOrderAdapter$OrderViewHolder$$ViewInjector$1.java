/*
 * Debounced click listener that forwards a tap on the order row's coupon area to
 * ConfirmOrderAdapter$OrderViewHolder.onChooseCouponClick, keeping the injector and target holder
 * it was built with.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmOrderAdapter$OrderViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final ConfirmOrderAdapter$OrderViewHolder$$ViewInjector injector;
  final ConfirmOrderAdapter$OrderViewHolder target;

  ConfirmOrderAdapter$OrderViewHolder$$ViewInjector$1(ConfirmOrderAdapter$OrderViewHolder$$ViewInjector injector, ConfirmOrderAdapter$OrderViewHolder target)
  {
    super();
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onChooseCouponClick();
  }
}
