/*
 * Forwards a tap on the mall address view to the fragment's openMap. The debouncing base class
 * drops clicks that arrive in quick succession.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallAddressClickListener extends DebouncingOnClickListener {
  final RecommendDetailFragment$$ViewInjector injector;
  final RecommendDetailFragment fragment;
  MallAddressClickListener(RecommendDetailFragment$$ViewInjector injector, RecommendDetailFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View p0) {
    fragment.openMap();
  }
}
