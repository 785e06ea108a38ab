/*
 * Shows a paged list of live entries whose search filters come from a filter bar, with the list
 * reloading each time a filter changes. Filter callbacks write the zone, category, sort and city
 * fields through setFilterParam, and buildSearchParam turns that state into the request that
 * reloadData or loadMore hands to the controller. The controller answers through onDataLoaded or
 * onLoadFailed. The first page clears the adapter, and later pages append to it. Strings posted on
 * the event bus can toggle an item's attention state or reload the list, so registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.live;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.MallLiveListAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.filter.OnFilterListener;
import com.ixvonor.rongyiguang.filter.view.FilterView;
import com.ixvonor.rongyiguang.model.MallLiveListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.live.MallLiveListController;
import com.ixvonor.rongyiguang.param.buyer.LiveSearchParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 商城直播
 */

public class MallLiveFragment extends BaseViewPagerFragment
        implements UiDisplayListener<MallLiveListModel> {
    /**
     * Set by the view injector and set back to null by its reset, so view code must run only while
     * the view exists.
     */
    FilterView filterView;
    SuperRecyclerView recyclerView;
    private MallLiveListController controller;
    private MallLiveListAdapter adapter;
    /**
     * An empty zoneId means no zone, so buildSearchParam leaves the request's zone unset and
     * initFilterView selects distance code "0".
     */
    protected String zoneId = "";
    /**
     * Starts as "all", so the first request asks for every category.
     */
    protected String mCategoryId = "all";
    /**
     * Sent with the first request only, because showListResult nulls it after the first successful
     * response.
     */
    private ClickLog clickLog;
    protected String sort = "";
    protected String cityName = "";
    private String mallId;
    /**
     * Brand and sort picks change nothing. A category pick goes to mCategoryId, an area pick goes
     * to sort, and a price pick goes to zoneId and cityName. Every handled pick reloads the list.
     */
    private OnFilterListener filterListener = new OnFilterListener() {
        @Override
        public void onBrandSelected(String id, String name) {

        }


        @Override
        public void onCategorySelected(String id, String name) {
            setFilterParam(1, id);
        }

        @Override
        public void onAreaSelected(String id, String name) {
            setFilterParam(2, id);
        }

        @Override
        public void onSortSelected(String id, String name) {

        }

        @Override
        public void onPriceSelected(String id, String flagId) {
            // cityName must be stored before setFilterParam, because that call reloads at once and
            // buildSearchParam reads cityName.
            cityName = flagId;
            setFilterParam(0, id);
        }
    };


    @Override
    public void onDataLoaded(MallLiveListModel data) {
        showListResult(data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mall_live;
    }

    /**
     * The "id" argument becomes mallId in onCreate, and it decides whether the city filter is
     * shown and whether locId is sent.
     */
    public static MallLiveFragment newInstance(String id) {
        MallLiveFragment fragment = new MallLiveFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Adds a click log under "logs", which the first load sends along with the search parameters.
     */
    public static MallLiveFragment newInstance(String id, ClickLog clickLog) {
        MallLiveFragment fragment = new MallLiveFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        arguments.putParcelable("logs", clickLog);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Creates the controller with this fragment as its listener, so results arrive in onDataLoaded
     * or onLoadFailed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mallId = getArguments().getString("id");
            clickLog = getArguments().getParcelable("logs");
        }
        controller = new MallLiveListController(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * The first load starts here because loadData is a no-op. By this point the controller exists
     * and initViews has already run from onViewCreated.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        reloadData();
    }

    private void initViews() {

        initRecyclerView();
        initFilterView();
    }

    /**
     * The adapter is created here but not attached. The first result, error or failure attaches
     * it, so the list shows nothing until a response arrives.
     */
    private void initRecyclerView() {

        recyclerView.setRefreshingColorResources(R.color.list_refresh_1,
                                                 R.color.list_refresh_2,
                                                 R.color.list_refresh_3,
                                                 R.color.list_refresh_4);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                loadMore();
            }
        }, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MallLiveListAdapter(getActivity());
    }

    /**
     * The city section appears only when a mall id was passed in. Each default code mirrors the
     * matching field's starting value, so the bar agrees with the first request.
     */
    private void initFilterView() {
        filterView.setupFloorMode(false, 4);
        filterView.setSortDefaultIndex(0);
        filterView.setClassifyFirstDefaultIndex(0);

        filterView.showDistanceLayout();
        if (StringHelper.isNotEmpty(mallId)) {
            filterView.showCityLayout();
        } else {
            filterView.hideCityLayout();
        }
        filterView.setCityDefaultIndex(0);
        if (StringHelper.isNotEmpty(mCategoryId)) {
            filterView.setClassifyCode(mCategoryId);
        }
        if (StringHelper.isNotEmpty(zoneId)) {
            filterView.setDistanceCode(zoneId);
        } else {
            filterView.setDistanceCode("0");
        }
        filterView.setOnFilterListener(filterListener);
    }

    /**
     * Position 0 sets the zone, 1 sets the category and 2 sets sort. Any other position changes
     * nothing but still reloads.
     */
    final void setFilterParam(int position, String id) {
        switch (position) {
            case 0:
                //距离
                zoneId = id;
                break;
            case 1:
                //分类
                mCategoryId = id;
                break;
            case 2:
                //排序
                sort = id;
                break;
        }
        reloadData();
    }

    @Override
    protected void loadData() {
        //no-op
    }

    /**
     * While a click log is pending it goes out with the parameters. Without a controller, this
     * only stops the refresh spinner so it does not spin forever.
     */
    final void reloadData() {
        if (controller != null) {
            if (clickLog != null) {
                controller.setParamAndLog(buildSearchParam(), clickLog);
            } else {
                controller.setParam(buildSearchParam());
            }
        } else {
            if (recyclerView != null && recyclerView.getSwipeToRefresh() != null) {
                recyclerView.getSwipeToRefresh().setRefreshing(false);
            }
        }

    }

    /**
     * Builds the request from the same filter state as a reload, so a new page matches the list
     * already shown.
     */
    final void loadMore() {
        if (controller != null) {
            controller.setParamAndLoadMore(buildSearchParam());
        } else {
            recyclerView.hideMoreProgress();
        }

    }

    /**
     * Zone and locId are set only when non-empty, while the other fields are copied as they are.
     * With the starting state, categoryId is "all", sort and cityName are "", and zone and locId
     * stay unset.
     */
    private LiveSearchParam buildSearchParam() {
        LiveSearchParam param = new LiveSearchParam();
        if (StringHelper.isNotEmpty(zoneId)) {
            param.zoneId = zoneId;
        }
        param.categoryId = mCategoryId;
        param.sort = sort;
        param.cityName = cityName;
        if (StringHelper.isNotEmpty(mallId)) {
            param.locId = mallId;
        }
        return param;
    }

    /**
     * Both progress indicators stop first, whatever the outcome. A null model, null meta or
     * nonzero errno only attaches the still-empty adapter. Page 1 replaces the items, and later
     * pages append to them.
     */
    public void showListResult(MallLiveListModel model) {
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        recyclerView.hideMoreProgress();
        if (model == null || model.meta == null || model.meta.errno != 0) {
            if (adapter.getItems().size() == 0 && recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
            return;
        }
        clickLog = null;//清空log
        if (controller.getCurrentPage() == 1) {
            adapter.clearItems();
            if (recyclerView != null && recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
        }
        // Distances are worked out before the items reach the adapter. An empty page leaves the
        // view marked as loading more, while a non-empty page clears that flag so scrolling to the
        // end can ask again.
        if (model.result.data != null && model.result.data.size() > 0) {

            //计算距离
            Utils.calculateLiveDetailDistances(model.result.data);
            adapter.addItems(model.result.data);
            recyclerView.setLoadingMore(false);
        } else {
            recyclerView.setLoadingMore(true);
        }
    }

    /**
     * Same view cleanup as the error path of showListResult, plus a failure toast.
     */
    @Override
    public void onLoadFailed() {
        if (recyclerView != null) {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            recyclerView.hideMoreProgress();
            if (adapter.getItems().size() == 0 && recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
        }
        ToastHelper.show(getActivity(), R.string.request_failed_default);
    }

    /**
     * "refreshHomeData" toggles attention only while an item's click in the adapter waits for login.
     * "userAddBuyerAction" reloads the list.
     */
    public void onEvent(String msg) {
        if (StringHelper.isNotEmpty(msg)
                && "refreshHomeData".equals(msg)
                && adapter != null
                && adapter.isItemClicked()) {

            adapter.toggleAttention();
        }

        // Checked separately from the first message, so a single string is compared with both
        // names.
        if (StringHelper.isNotEmpty(msg) && "userAddBuyerAction".equals(msg)) {
            reloadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause are paired under the same TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * Detaching the listener keeps late responses from reaching this destroyed fragment. The
     * adapter's own requests are cancelled, and the bus registration from onCreate is undone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            controller.setListener(null);
        }
        if (adapter != null) {
            adapter.cancelPendingRequests();
        }
        EventBus.getDefault().unregister(this);
    }
}
