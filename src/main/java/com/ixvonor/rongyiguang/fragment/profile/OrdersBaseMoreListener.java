/*
 * Forwards the list's request for more rows to the fragment's loadMore, ignoring the three
 * position arguments the callback supplies.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import com.malinskiy.superrecyclerview.OnMoreListener;

class OrdersBaseMoreListener implements OnMoreListener {
  final OrdersBaseFragment fragment;

  OrdersBaseMoreListener(OrdersBaseFragment target) {
    this.fragment = target;
  }

  @Override public void onMoreAsked(int i, int i1, int i2) {
    fragment.loadMore();
  }
}
