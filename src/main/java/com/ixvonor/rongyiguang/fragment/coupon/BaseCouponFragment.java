/*
 * Base for coupon lists: a vertical list with pull to refresh, load-more, an empty layout, a
 * scroll-to-top view and a filter bar. Subclasses supply buildSearchParam, which refresh and
 * load-more both pass to CouponController. Results come back through onDataLoaded and
 * onLoadFailed. Filter picks store a value through setFilterValue and refresh at once, and
 * loadData is empty here, so nothing loads until refreshData is called.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.CouponAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.filter.OnFilterListener;
import com.ixvonor.rongyiguang.filter.view.FilterView;
import com.ixvonor.rongyiguang.model.CouponSearchModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.coupon.CouponController;
import com.ixvonor.rongyiguang.param.CouponSearchParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;

public abstract class BaseCouponFragment extends BaseViewPagerFragment implements UiDisplayListener<CouponSearchModel> {

    // views below are set by BaseCouponFragment$$ViewInjector
    protected SuperRecyclerView recyclerView;


    protected FilterView filterView;

    protected TextView fabScrollTopView;

    protected LinearLayout emptyLayout;

    protected CouponAdapter adapter;
    protected CouponController couponController;
    /**
     * Starts as "all" and is passed to filterView.setClassifyCode in initFilter.
     */
    protected String mCategoryId = "all";
    /**
     * When empty, initFilter sets the filter bar's distance to "0".
     */
    protected String distanceCode = "";
    protected String sortOrder = "";
    protected String couponType = "";

    /**
     * Routes each filter pick by index to setFilterValue: brand to 0, category to 1, area to 2 and
     * sort to 3; price picks change nothing.
     */
    private OnFilterListener filterListener = new OnFilterListener() {
        @Override
        public void onBrandSelected(String value, String floor2Name) {
            setFilterValue(0, value);
        }

        @Override
        public void onCategorySelected(String value, String floor2Name) {
            setFilterValue(1, value);
        }

        @Override
        public void onAreaSelected(String floor3ID, String floor3Name) {
            setFilterValue(2, floor3ID);
        }

        @Override
        public void onSortSelected(String value, String type) {
            setFilterValue(3, value);
        }

        @Override
        public void onPriceSelected(String floor2ID, String floor2Name) {
            // ignored
        }
    };

    @Override
    public void onDataLoaded(CouponSearchModel model) {
        handleSearchModel(model);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always created here, unlike in ShoppingCommodityFragment, so refreshData normally
        // reaches the controller.
        couponController = new CouponController(BaseCouponFragment.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_float_btn_recycle_refresh_base;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void setupRecyclerView() {

        // Set the color resources to be used in the ProgressBar view.
        recyclerView.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2,
                R.color.list_refresh_3,
                R.color.list_refresh_4);

        // Set the Listener to be notified of the refresh event
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Set the scroll listener to be notified of the scroll (infinite) event
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                loadMoreData();
            }
        }, 1);

        // Setup the RecyclerView
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = new CouponAdapter(getActivity());
        adapter.setShowSpace(true);
        // Shows the scroll-to-top view only while the list is idle.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Holds the first visible position. For example, 7 or more shows the view, and
                    // 6 or less hides it.
                    int lastVisibleItemPosition = manager.findFirstVisibleItemPosition();

                    if (lastVisibleItemPosition > 6) {
                        fabScrollTopView.setVisibility(View.VISIBLE);
                    } else {
                        fabScrollTopView.setVisibility(View.GONE);
                    }
                } else {
                    fabScrollTopView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Called by the injector's click listener; the null checks cover clicks after reset.
     */
    void scrollToTop() {
        if (recyclerView != null && recyclerView.getRecyclerView() != null) {
            recyclerView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    private void initView() {
        setupRecyclerView();
        initFilter();
    }

    /**
     * Applies the default selections and the current category and distance before attaching
     * filterListener.
     */
    private void initFilter() {
        filterView.setupFloorMode(false, 1);

        filterView.hideCouponLayout();

        filterView.setSortDefaultIndex(0);
        filterView.setClassifyFirstDefaultIndex(0);
        filterView.setCouponTypeDefaultIndex(0);
        if (StringHelper.isNotEmpty(mCategoryId)) {
            filterView.setClassifyCode(mCategoryId);
        }

        if (StringHelper.isNotEmpty(distanceCode)) {
            filterView.setDistanceCode(distanceCode);
        } else {
            filterView.setDistanceCode("0");
        }
        filterView.setOnFilterListener(filterListener);
    }

    /**
     * refresh coupon list
     */
    public void refreshData() {
        // Without a controller it only stops the spinner; the response arrives later in
        // handleSearchModel.
        if (couponController != null) {
            couponController.searchCoupons(buildSearchParam());
        } else {
            if (recyclerView != null && recyclerView.getSwipeToRefresh() != null) {
                recyclerView.getSwipeToRefresh().setRefreshing(false);
            }
        }
    }

    /**
     * load more coupon
     */
    public void loadMoreData() {
        // Sends the same parameters as refreshData, since the page number is kept by
        // couponController.
        if (couponController != null) {
            couponController.loadMoreCoupons(buildSearchParam());
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    /**
     * Called afresh for every refresh and load-more, so it sees the current distanceCode,
     * mCategoryId, sortOrder and couponType.
     */
    public abstract CouponSearchParam buildSearchParam();


    /**
     * Stops both indicators and then branches on whether the response succeeded with info.
     */
    public void handleSearchModel(CouponSearchModel model) {
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        recyclerView.hideMoreProgress();
        if (model != null && model.success && model.info != null) {
            // On page 0 old items are cleared and the adapter is set only if the list has none.
            // With no results, emptyLayout gets setGone(false).
            if (couponController.getCurrentPage() == 0) {//第一次加载或者进行条件过滤搜索
                adapter.clearItems();
                if (recyclerView != null && recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(adapter);
                }
                if (model.info.result == null || model.info.result.size() == 0) {
                    ViewHelper.setGone(emptyLayout, false);
                }
            }
            // Any page with results calls setGone(true) on emptyLayout, appends them and turns
            // loading-more off. An empty page sets loading-more on, so no further pages are
            // requested.
            if (model.info.result != null && model.info.result.size() > 0) {
                ViewHelper.setGone(emptyLayout, true);
                // Distances are computed on the batch before the adapter receives it.
                Utils.calculateCouponDistances(model.info.result);
                adapter.addItems(model.info.result);
                recyclerView.setLoadingMore(false);
            } else {
                recyclerView.setLoadingMore(true);
            }
        } else {
            // A failed or info-less response keeps the current items and only sets the adapter if
            // nothing is shown yet.
            if (adapter.getItems().size() == 0 && recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
        }

    }

    @Override
    public void onLoadFailed() {
        // With no items, it sets the adapter if needed and calls setGone(false) on emptyLayout;
        // with items it calls setGone(true). The toast shows in every case.
        if (recyclerView != null) {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            recyclerView.hideMoreProgress();
            if (adapter.getItems().size() == 0) {
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(adapter);
                }
                ViewHelper.setGone(emptyLayout, false);
            } else {
                ViewHelper.setGone(emptyLayout, true);
            }
        }
        ToastHelper.show(getActivity(), R.string.request_failed_default);

    }

    /**
     * Index 0 sets distanceCode, 1 sets mCategoryId, 2 sets sortOrder and 3 sets couponType. Any
     * other index changes nothing, yet every call still refreshes.
     */
    final void setFilterValue(int index, String valueId) {
        switch (index) {
            case 0:
                this.distanceCode = valueId;
                break;
            case 1:
                mCategoryId = valueId;
                break;
            case 2:
                this.sortOrder = valueId;
                break;
            case 3:
                this.couponType = valueId;
                break;
        }
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment as the controller's listener when it is destroyed.
        if (couponController != null) {
            couponController.setListener(null);
        }
    }

}
