/*
 * Handles the list's load-more request by asking the owning fragment for the next commodity page;
 * the three position arguments are not used.
 */
package com.ixvonor.rongyiguang.fragment.home;

import com.malinskiy.superrecyclerview.OnMoreListener;

class HomeProductFragment$2 implements OnMoreListener {
    final HomeProductFragment fragment;

    HomeProductFragment$2(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        this.fragment.loadMoreCommodities();
    }
}
