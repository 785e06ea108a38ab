/*
 * Debounced click listener that forwards a tap on the group row's detail area to
 * CouponAdapter$CouponGroupViewHolder.onGroupDetailClick, keeping the injector and target holder
 * it was built with.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponAdapter$CouponGroupViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final CouponAdapter$CouponGroupViewHolder$$ViewInjector injector;
  final CouponAdapter$CouponGroupViewHolder target;

  CouponAdapter$CouponGroupViewHolder$$ViewInjector$1(CouponAdapter$CouponGroupViewHolder$$ViewInjector injector, CouponAdapter$CouponGroupViewHolder target)
  {
    super();
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onGroupDetailClick();
  }
}
