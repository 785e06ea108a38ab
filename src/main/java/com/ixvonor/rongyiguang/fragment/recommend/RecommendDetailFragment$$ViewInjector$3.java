/*
 * Forwards a tap on the map image to openMap, which is the same target as the address text. The
 * debouncing base class filters out rapid repeat clicks.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapImageClickListener extends DebouncingOnClickListener {
  final RecommendDetailFragment$$ViewInjector injector;
  final RecommendDetailFragment fragment;
  MapImageClickListener(RecommendDetailFragment$$ViewInjector injector, RecommendDetailFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View p0) {
    fragment.openMap();
  }
}
