/*
 * Forwards a swipe-to-refresh gesture on the product list to the owning fragment, which then sends
 * a new commodity request.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;

class HomeProductFragment$1 implements SwipeRefreshLayout.OnRefreshListener {
    final HomeProductFragment fragment;

    HomeProductFragment$1(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshCommodities();
    }
}
