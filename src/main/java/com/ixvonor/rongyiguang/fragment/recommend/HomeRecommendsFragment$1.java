/*
 * Forwards each swipe-to-refresh gesture on the recommendations list to refreshData of the
 * fragment it was built with.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.support.v4.widget.SwipeRefreshLayout;

class HomeRecommendsFragment$1 implements SwipeRefreshLayout.OnRefreshListener {
  final HomeRecommendsFragment fragment;

  HomeRecommendsFragment$1(final com.ixvonor.rongyiguang.fragment.recommend.HomeRecommendsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRefresh() {
    fragment.refreshData();
  }
}
