/*
 * Passes the recycler's request for more items to the fragment's loadMore; the three position
 * counts it receives are not used.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import com.malinskiy.superrecyclerview.OnMoreListener;

class BaseEvaluateFragment$2 implements OnMoreListener {
    final BaseEvaluateFragment fragment;

    BaseEvaluateFragment$2(BaseEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        fragment.loadMore();
    }
}
