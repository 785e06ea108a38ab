/*
 * Forwards a tap on the mall area view to openRecommendTarget. This view is bound only for clicks
 * and has no field in the fragment.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallClickListener extends DebouncingOnClickListener {
  final RecommendDetailFragment$$ViewInjector injector;
  final RecommendDetailFragment fragment;
  MallClickListener(RecommendDetailFragment$$ViewInjector injector, RecommendDetailFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View p0) {
    fragment.openRecommendTarget();
  }
}
