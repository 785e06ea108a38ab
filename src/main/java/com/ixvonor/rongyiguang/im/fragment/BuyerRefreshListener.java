/*
 * Forwards a pull-to-refresh gesture to loadList, which asks the list controller to refresh.
 */
package com.ixvonor.rongyiguang.im.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class BuyerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final BuyerListFragment fragment;

    BuyerRefreshListener(BuyerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadList();
    }
}
