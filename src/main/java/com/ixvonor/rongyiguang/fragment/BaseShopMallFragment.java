/*
 * Base fragment for a paged shop and mall list. Subclasses supply the search parameters, and both
 * refresh and load-more go through a ShopMallController that reports back here. A result on page
 * zero clears the list, and later pages are appended. Every success or failure stops the refresh
 * spinner and load-more progress, and attaches the adapter if none is attached yet. A pending
 * clickLog is sent with the next refresh and cleared once a result succeeds.
 */
package com.ixvonor.rongyiguang.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ShopMallAdapter;
import com.ixvonor.rongyiguang.base.BaseFloatBtnRecycleRefreshFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.ShopMallModel;
import com.ixvonor.rongyiguang.model.ShopMallSearchModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.shop.ShopMallController;
import com.ixvonor.rongyiguang.param.ShopMallSearchParam;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;

public abstract class BaseShopMallFragment extends BaseFloatBtnRecycleRefreshFragment implements UiDisplayListener {

    protected ShopMallController controller;

    protected ClickLog clickLog;

    protected ShopMallAdapter adapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is created before the view exists, so refresh and load-more calls made
        // later can use it. onDestroy detaches this fragment from it.
        controller = new ShopMallController(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(manager);
        // The adapter is not attached here. The first result, a failure, or a refresh without a
        // controller attaches it.
        adapter = new ShopMallAdapter(getActivity());
        recycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // the scroll-to-top button shows only when idle and scrolled past the first items
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, a first visible position of 7 shows the button once scrolling
                    // stops, while 6 hides it.
                    if (manager.findFirstVisibleItemPosition() > 6) {
                        fabScrollTopView.setVisibility(View.VISIBLE);
                    } else {
                        fabScrollTopView.setVisibility(View.GONE);
                    }
                } else {
                    fabScrollTopView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void refreshData() {
        if (controller != null) {
            // The click log goes only with refreshes, not with load-more. It keeps being sent
            // until a successful result clears it.
            if (clickLog != null) {
                controller.search(getSearchParam(), clickLog);
            } else {
                controller.search(getSearchParam());
            }

        } else {
            // Without a controller, the empty adapter is attached and the spinner stopped, so the
            // list does not stay in a loading state.
            recycleView.setAdapter(adapter);
            recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    @Override
    public void loadMoreData() {
        if (controller != null) {
            controller.loadMore(getSearchParam());
        } else {
            recycleView.hideMoreProgress();
        }
    }

    public abstract ShopMallSearchParam getSearchParam();

    @Override
    public void onDataLoaded(final Object data) {
        // A null result is handled as a failed result. A response of another type would fail at
        // this cast.
        handleSearchResult((ShopMallSearchModel) data);
    }

    @Override
    public void onLoadFailed() {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        ToastHelper.show(getActivity(), R.string.request_failed_default);
        // The adapter is attached only if it is still empty and not yet set, so a list that is
        // already showing is left as is.
        if (adapter.getItemCount() == 0 && recycleView.getAdapter() == null) {
            recycleView.setAdapter(adapter);
        }
    }

    public void handleSearchResult(ShopMallSearchModel data) {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        if (data != null && data.success && data.info != null) {
            // The click log is cleared only on success, so a failed refresh sends it again on the
            // next try.
            clickLog = null;
            handleShopMallResult(data.info);
        } else {
            if (adapter.getItemCount() == 0 && recycleView.getAdapter() == null) {
                recycleView.setAdapter(adapter);
            }
        }
    }

    private void handleShopMallResult(ShopMallModel data) {
        if (data.result != null) {
            // Page zero means a fresh search, so earlier items are cleared before this page's
            // items are added.
            if (controller.getCurrentPage() == 0) {
                adapter.clearItems();
                if (recycleView.getAdapter() == null) {
                    recycleView.setAdapter(adapter);
                }
            }
            if (data.result.size() > 0) {
                // Distances and labels are set on the new items before the adapter receives them.
                Utils.setMallDistancesAndLabels(data.result);
                adapter.addItems(data.result);
                recycleView.setLoadingMore(false);
            } else {
                // An empty page sets the loading-more flag to true, while a non-empty page sets it
                // to false.
                recycleView.setLoadingMore(true);
            }
        } else {
            recycleView.setLoadingMore(true);
            if (adapter.getItemCount() == 0 && recycleView.getAdapter() == null) {
                recycleView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Detaches this fragment from the controller as its listener.
            controller.setListener(null);
        }
    }
}
