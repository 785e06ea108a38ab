/*
 * Binds a SuperRecyclerView from its layout and registers itself as both the refresh listener and
 * the load-more listener. It turns those callbacks into the subclass's refreshData and
 * loadMoreData.
 */
package com.ixvonor.rongyiguang.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * A list with pull-to-refresh and load-more: a pull calls refreshData, reaching the end of the
 * list calls loadMoreData.
 */
public abstract class BaseRecycleRefreshFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    public SuperRecyclerView recycleView;

    public abstract void refreshData();

    public abstract void loadMoreData();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle_refresh_base;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners are attached here because recycleView is only set once onCreateView has
        // injected the views.
        recycleView.setRefreshListener(this);
        recycleView.setOnMoreListener(this);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The three counts are ignored, so loadMoreData gets no position information.
        loadMoreData();
    }
}
