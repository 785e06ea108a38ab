/*
 * Forwards a swipe-to-refresh gesture to the fragment's refresh method; the fragment stops the
 * spinner itself once the reload answers.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.support.v4.widget.SwipeRefreshLayout;

class OrdersBaseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final OrdersBaseFragment fragment;

  OrdersBaseRefreshListener(OrdersBaseFragment target) {
    this.fragment = target;
  }

  @Override public void onRefresh() {
    fragment.refresh();
  }
}
