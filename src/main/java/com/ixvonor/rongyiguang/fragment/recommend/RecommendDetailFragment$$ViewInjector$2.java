/*
 * Forwards a tap on the get-coupon button to the fragment's openGroupCoupon. The debouncing base
 * class drops clicks that arrive in quick succession.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupCouponClickListener extends DebouncingOnClickListener {
  final RecommendDetailFragment$$ViewInjector injector;
  final RecommendDetailFragment fragment;
  GroupCouponClickListener(RecommendDetailFragment$$ViewInjector injector, RecommendDetailFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View p0) {
    fragment.openGroupCoupon();
  }
}
