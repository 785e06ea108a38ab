/*
 * Forwards SuperRecyclerView's request for more items to loadMore and ignores the three counts it
 * is given.
 */
package com.ixvonor.rongyiguang.im.fragment;

import com.malinskiy.superrecyclerview.OnMoreListener;

class BuyerLoadMoreListener implements OnMoreListener {

    final BuyerListFragment fragment;

    BuyerLoadMoreListener(BuyerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        fragment.loadMore();
    }
}
