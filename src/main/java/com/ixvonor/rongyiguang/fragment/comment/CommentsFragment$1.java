/*
 * Passes each swipe-to-refresh gesture to the fragment's refreshData, which shows the spinner and
 * asks the controller to refresh.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.support.v4.widget.SwipeRefreshLayout;

class CommentsFragment$1 implements SwipeRefreshLayout.OnRefreshListener {
    final CommentsFragment fragment;

    CommentsFragment$1(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshData();
    }
}
