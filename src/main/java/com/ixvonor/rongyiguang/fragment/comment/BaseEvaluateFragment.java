/*
 * Base for the commodity evaluation tabs. onCreate builds a CommodityEvaluateController only for a
 * non-empty id, and onViewCreated wires the refresh and load-more listeners. loadData then sends
 * the first request, using the param a subclass builds in createListParam. Results return through
 * onDataLoaded or onLoadFailed: page 1 replaces the items, later pages append, and an empty page
 * stops further load-more requests.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.EvaluateListAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.CommodityEvaluateListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.comment.CommodityEvaluateController;
import com.ixvonor.rongyiguang.param.CommodityEvaluateListParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

public abstract class BaseEvaluateFragment extends BaseViewPagerFragment implements UiDisplayListener {

    SuperRecyclerView recycleView;
    protected String commodityId;
    protected EvaluateListAdapter evaluateAdapter;
    /**
     * Null when the id argument is missing or empty; refreshData and loadMore then only clear
     * their progress indicators.
     */
    protected CommodityEvaluateController controller;

    @Override
    protected int getLayoutResId() {
        return R.layout.coupon_list;
    }

    @Override
    public void onDataLoaded(Object data) {
        handleEvaluateModel((CommodityEvaluateListModel) data);
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            commodityId = getArguments().getString("id");
            if (StringHelper.isNotEmpty(commodityId)) {
                controller = new CommodityEvaluateController(this);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * The adapter is created here but not attached; handleEvaluateModel or onLoadFailed sets it on
     * the recycler once a result arrives.
     */
    private void initViews() {
        initRefreshListeners();
        evaluateAdapter = new EvaluateListAdapter(getActivity());
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initRefreshListeners() {
        LogUtils.d(TAG, "RecycleRefreshBaseFragment -- mRecycleView ==" + recycleView);
        recycleView.setRefreshingColorResources(R.color.ixvonor_common_red, R.color.refresh_green,
                R.color.refresh_blue, R.color.refresh_purple);
        recycleView.setRefreshListener(new BaseEvaluateFragment$1(this));
        // With threshold 1, the more listener fires once at most one item is left past the last
        // visible position.
        recycleView.setupMoreListener(new BaseEvaluateFragment$2(this), 1);

    }


    public abstract CommodityEvaluateListParam createListParam();


    /**
     * Builds a fresh param on each call. With no controller no response can come back to clear the
     * spinner, so this method stops it itself.
     */
    public void refreshData() {
        if (controller != null) {
            controller.loadEvaluateList(createListParam());
        } else {
            if (recycleView != null && recycleView.getSwipeToRefresh() != null) {
                recycleView.getSwipeToRefresh().setRefreshing(false);
            }
        }

    }

    public void loadMore() {
        if (controller != null) {
            controller.loadNextPage();
        } else {
            recycleView.hideMoreProgress();
        }
    }


    /**
     * Both indicators are cleared for every response. For a successful model with info, page 1
     * clears the old items before adding, so a reload replaces the list; page 3 with 10 comments
     * simply appends them. An empty or null list calls setLoadingMore(true), which keeps the more
     * listener from firing again. An unsuccessful model only makes sure the adapter is attached.
     */
    public void handleEvaluateModel(CommodityEvaluateListModel model) {
        if (recycleView == null) {
            return;
        }
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        if (model != null && model.success && model.info != null) {
            if (controller.getCurrentPage() == 1) {
                evaluateAdapter.clearItems();
                if (recycleView.getAdapter() == null) {
                    recycleView.setAdapter(evaluateAdapter);
                }
            }
            if (model.info.comments != null && model.info.comments.size() > 0) {
                evaluateAdapter.addItems(model.info.comments);
                recycleView.setLoadingMore(false);
            } else {
                recycleView.setLoadingMore(true);
            }
        } else {
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(evaluateAdapter);
            }
        }

    }

    /**
     * Clears the indicators and attaches the adapter so items it already holds stay visible; the
     * error toast is shown even when the view is gone.
     */
    @Override
    public void onLoadFailed() {
        if (recycleView != null) {
            recycleView.getSwipeToRefresh().setRefreshing(false);
            recycleView.hideMoreProgress();
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(evaluateAdapter);
            }
        }
        ToastHelper.show(getActivity(), R.string.net_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Clearing the listener keeps late responses from calling back into a destroyed
            // fragment.
            controller.setListener(null);
        }
    }
}
