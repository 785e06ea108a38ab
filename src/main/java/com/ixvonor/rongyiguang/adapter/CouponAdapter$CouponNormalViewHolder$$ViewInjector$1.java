/*
 * Debounced click listener that forwards a tap on the normal row's detail area to
 * CouponAdapter$CouponNormalViewHolder.onCouponDetailClick, keeping the injector and target holder
 * it was built with.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponAdapter$CouponNormalViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final CouponAdapter$CouponNormalViewHolder$$ViewInjector injector;
  final CouponAdapter$CouponNormalViewHolder target;

  CouponAdapter$CouponNormalViewHolder$$ViewInjector$1(CouponAdapter$CouponNormalViewHolder$$ViewInjector injector, CouponAdapter$CouponNormalViewHolder target)
  {
    super();
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onCouponDetailClick();
  }
}
