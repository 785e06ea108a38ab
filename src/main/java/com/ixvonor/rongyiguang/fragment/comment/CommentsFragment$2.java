/*
 * Sends the recycler's request for more items through onMoreRequested to the next-page load; the
 * position arguments are not used.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import com.malinskiy.superrecyclerview.OnMoreListener;

class CommentsFragment$2 implements OnMoreListener {
    final CommentsFragment fragment;

    CommentsFragment$2(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        fragment.onMoreRequested();
    }
}
