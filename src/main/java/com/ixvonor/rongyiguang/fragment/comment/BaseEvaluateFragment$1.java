/*
 * Passes a swipe-to-refresh gesture to the fragment's refreshData, which reloads the list or just
 * stops the spinner when there is no controller.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.support.v4.widget.SwipeRefreshLayout;

class BaseEvaluateFragment$1 implements SwipeRefreshLayout.OnRefreshListener {
    final BaseEvaluateFragment fragment;

    BaseEvaluateFragment$1(BaseEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshData();
    }
}
