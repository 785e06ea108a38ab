/*
 * Shows collected commodities as a two-column paged grid with pull-to-refresh and load-more.
 * onCreate builds the list parameters and the controller and registers on the event bus. loadData,
 * a pull, or a posted "collection" event calls refreshData, and scrolling near the end calls
 * loadMore. Replies reach showCommodities through onDataLoaded, which clears on page 1 and appends
 * otherwise, or reach onLoadFailed, which only stops the spinners and toasts. Unlike the brand
 * list, the adapter is attached as soon as the view is built, and the view binding is reset in
 * onDestroyView.
 */
package com.ixvonor.rongyiguang.fragment.collection;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.CommodityAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.collection.CollectionCommodityController;
import com.ixvonor.rongyiguang.param.BaseListParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class CollectionCommodityFragment extends BaseViewPagerFragment implements UiDisplayListener {

    /***
     * Views
     **/
    SuperRecyclerView recyclerView;

    /***
     *
     * Request Parameters
     *
     ***/
    private BaseListParam listParam;

    /***
     * Request Controllers
     *
     ***/
    private CollectionCommodityController controller;

    /***
     * Adapters
     *
     ***/
    private CommodityAdapter commodityAdapter;

    public static CollectionCommodityFragment newInstance() {
        return new CollectionCommodityFragment();
    }

    @Override
    public void onDataLoaded(Object result) {
        showCommodities((CommodityListModel) result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 请求参数
         */
        listParam = new BaseListParam();
        controller = new CollectionCommodityController(this);

        // Stays registered until onDestroy, so a "collection" event can still call refreshData
        // after onDestroyView has nulled the list view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        // 初始化监听器
        initListeners();

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // 商品
        commodityAdapter = new CommodityAdapter(getActivity());
        // Attached right away, so items that showCommodities adds later show without any further
        // adapter step.
        recyclerView.setAdapter(commodityAdapter);
    }

    /***
     * 设置监听器
     ***/
    private void initListeners() {
        recyclerView.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2,
                R.color.list_refresh_3, R.color.list_refresh_4);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // loadMore runs when the list reports scrolling near its end, with 1 as the threshold
        // passed to that check.
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                loadMore();
            }
        }, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle_refresh_base;
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        if (controller != null) {
            // Refresh hands the list parameters to the controller; without a controller only the
            // spinners are stopped.
            controller.setListParam(listParam);
        } else {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            recyclerView.hideMoreProgress();
        }
    }

    /**
     * 加载更多
     */
    final void loadMore() {
        if (controller != null) {
            // The controller tracks the page; showCommodities reads it back to decide between
            // clearing and appending.
            controller.loadMore();
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEvent(String action) {
        if (StringHelper.isNotEmpty(action)) {
            // Only the exact "collection" action refreshes; null, empty or other text is ignored.
            if ("collection".equals(action)) {
                refreshData();
            }
        }

    }

    @Override
    protected void loadData() {
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound list view, which is why the reply handlers check it for null.
        ButterKnife.reset(this);
    }

    /**
     * 显示商品
     */
    public void showCommodities(CommodityListModel commodityListModel) {
        // The spinners are stopped only when the view still exists, but the adapter below is
        // updated either way.
        if (recyclerView != null) {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            recyclerView.hideMoreProgress();
        }
        if (commodityListModel != null && commodityListModel.success) {
            if (commodityListModel.info != null) {
                // Page 1 starts over, e.g. page 1 with 10 items shows 10, then page 2 with 10 more
                // shows 20.
                if (controller.getCurrentPage() == 1) {
                    commodityAdapter.clearItems();
                }

                if (commodityListModel.info.commodityList != null && commodityListModel.info.commodityList.size() > 0) {
                    commodityAdapter.addItems(commodityListModel.info.commodityList);
                }
            }
        }
    }

    @Override
    public void onLoadFailed() {
        if (recyclerView != null) {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            recyclerView.hideMoreProgress();
        }
        // The failure toast shows whether or not the view still exists.
        ToastHelper.show(getActivity(), R.string.request_failed_default);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CollectionCommodityFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CollectionCommodityFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Drops this fragment as the controller's listener before leaving the event bus.
            controller.setListener(null);
        }
        EventBus.getDefault().unregister(this);
    }

}
