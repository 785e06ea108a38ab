/*
 * Shows a two-column, paged product list for one category and loads it through
 * CommodityNewController, which reports back through onDataLoaded and onLoadFailed. onCreate reads
 * the category id, refresh flag and optional click log from the arguments and builds the
 * controller. Refreshes and filter changes turn the category, sort and brand state into a
 * CommodityListParam and request the first page. Load-more requests the page starting at nextFrom.
 * handleListModel clears the adapter on page 1, appends items and stores the next offset, and
 * onDestroy detaches the controller's listener.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.CommodityAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityNewController;
import com.ixvonor.rongyiguang.param.CommodityListParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ShoppingCommodityFragment extends BaseViewPagerFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnMoreListener, UiDisplayListener<CommodityListModel> {

    // set by ShoppingCommodityFragment$$ViewInjector
    SuperRecyclerView recyclerView;

    // set by ShoppingCommodityFragment$$ViewInjector
    TextView backTopView;

    protected CommodityAdapter adapter;

    protected String mCategoryId;//category one id

    /**
     * Offset from the last successful response that carried info; onMoreAsked passes it to
     * loadPageFrom. It stays 0 until the first such response.
     */
    private int nextFrom;

    /**
     * 筛选参数 默认为""
     */
    private String sortBy = "";

    /**
     * Brand filter: "all" in any letter case is sent as an empty brand, and null or empty leaves
     * param.brandId unset.
     */
    protected String brandId;
    /**
     * Comes from the isNeedRefresh argument; when true, onActivityCreated loads the first page
     * without waiting for loadData.
     */
    private boolean needRefresh = false;

    /**
     * Built only in onCreate when arguments exist; every loading method checks it for null and
     * otherwise just stops the progress indicators.
     */
    protected CommodityNewController controller;

    /**
     * Optional log sent along with the request; handleListModel sets it to null on the first
     * successful response, so later loads use loadWithParam.
     */
    protected ClickLog clickLog;
    /**
     * Set only through applyFilterWithCategory or updateFilter; when non-empty it takes precedence
     * over mCategoryId in buildParam.
     */
    private String commodityCategory;//下级分类参数

    @Override
    public void onDataLoaded(CommodityListModel model) {
        handleListModel(model);
    }

    /**
     * Stores the category id, refresh flag and click log under the keys that onCreate reads back.
     */
    public static ShoppingCommodityFragment newInstance(String categoryId, boolean isNeedRefresh, ClickLog clickLog) {
        ShoppingCommodityFragment fragment = new ShoppingCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", categoryId);
        bundle.putBoolean("isNeedRefresh", isNeedRefresh);
        bundle.putParcelable("logs", clickLog);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves "logs" out of the arguments, so clickLog reads back as null and refreshes go through
     * loadWithParam.
     */
    public static ShoppingCommodityFragment newInstanceNoLog(String categoryId, boolean isNeedRefresh){
        ShoppingCommodityFragment fragment = new ShoppingCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", categoryId);
        bundle.putBoolean("isNeedRefresh", isNeedRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The first load runs the same path as a pull to refresh.
     */
    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_commodity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            mCategoryId = getArguments().getString("id");
            needRefresh = getArguments().getBoolean("isNeedRefresh", false);
            clickLog = getArguments().getParcelable("logs");
            // The controller is created only here, so a fragment with no arguments never loads;
            // onRefresh then only stops the spinner.
            controller = new CommodityNewController(ShoppingCommodityFragment.this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Set the color resources to be used in the ProgressBar view.
        recyclerView.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2,
                R.color.list_refresh_3,
                R.color.list_refresh_4);

        // Setup the RecyclerView
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Two items per row.
        recyclerView.setLayoutManager(mGridLayoutManager);
        // Set the Listener to be notified of the refresh event
        recyclerView.setRefreshListener(ShoppingCommodityFragment.this);
        recyclerView.setOnMoreListener(ShoppingCommodityFragment.this);
        adapter = new CommodityAdapter(getActivity());
        adapter.setSpaceEnabled(true);
        adapter.setFooterCount(1);
        // Shows the back-to-top view only while the list is idle; any scroll state other than idle
        // hides it.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (backTopView!=null){
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Holds the first visible position. For example, 13 or more shows the
                        // view, and 12 or less hides it.
                        int lastVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();
                        if (lastVisibleItemPosition > 12) {
                            backTopView.setVisibility(View.VISIBLE);
                        } else {
                            backTopView.setVisibility(View.GONE);
                        }
                    } else {
                        backTopView.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads right away when the creator asked for it, in addition to any later loadData.
        if (needRefresh) {
            onRefresh();
        }
    }

    /**
     * Runs from the injector's click listener; the null checks make a click that arrives after
     * reset do nothing.
     */
    void scrollToTop() {
        if (recyclerView != null && recyclerView.getRecyclerView() != null) {
            recyclerView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    /**
     * Requests the page that starts at nextFrom; without a controller it only hides the load-more
     * progress.
     */
    @Override
    public void onMoreAsked(int overallItemCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        //加载更多
        if (controller != null) {
            controller.loadPageFrom(nextFrom);
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    /**
     * Shows the refresh spinner and asks for the first page; handleListModel or onLoadFailed turn
     * it off again.
     */
    @Override
    public void onRefresh() {
        if (controller != null) {
            recyclerView.getSwipeToRefresh().setRefreshing(true);
            if (clickLog != null) {
                controller.loadWithParamAndLog(buildParam(), clickLog);
            } else {
                controller.loadWithParam(buildParam());
            }
        } else {
            if (recyclerView != null) {
                recyclerView.getSwipeToRefresh().setRefreshing(false);
            }
        }
    }

    /**
     * A non-empty commodityCategory wins; otherwise mCategoryId is used unless it equals "all"
     * exactly. For example, a null commodityCategory with mCategoryId "all" leaves the category
     * unset, while commodityCategory "x" overrides mCategoryId "y".
     */
    private CommodityListParam buildParam() {
        CommodityListParam param = new CommodityListParam();
        //check分类参数
        if (StringHelper.isNotEmpty(commodityCategory)) {
            param.commodityCategory = commodityCategory;
        } else if (StringHelper.isNotEmpty(mCategoryId) && (!"all".equals(mCategoryId))) {
            //all 不作为分类参数
            param.commodityCategory = mCategoryId;
        }
        // Always copied, even when empty, since sortBy starts as "".
        param.sortBy = sortBy;
        if (StringHelper.isNotEmpty(brandId)) {
            if ("all".equalsIgnoreCase(brandId)) {
                param.brandId = "";
            } else {
                param.brandId = brandId;
            }
        }
        return param;
    }

    /**
     * Replaces sort and brand and reloads; any sub-category set earlier is kept.
     */
    public void applyFilter(String sortKey, String brandKey) {
        sortBy = sortKey;
        brandId = brandKey;
        onRefresh();
    }

    /**
     * Same as applyFilter, but also replaces the sub-category that buildParam prefers.
     */
    public void applyFilterWithCategory(String sortKey, String brandKey, String commodityCategory) {
        sortBy = sortKey;
        brandId = brandKey;
        this.commodityCategory = commodityCategory;
        onRefresh();
    }

    /**
     * Stores the filter state without loading; the next onRefresh or loadData picks it up.
     */
    public void updateFilter(String sortKey, String brandKey, String commodityCategory) {
        sortBy = sortKey;
        brandId = brandKey;
        this.commodityCategory = commodityCategory;
    }


    /**
     * Stops both indicators first, so every outcome, errors included, leaves the list idle.
     */
    public void handleListModel(CommodityListModel commodityListModel) {
        if (recyclerView != null) {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            recyclerView.hideMoreProgress();
        }

        if (commodityListModel != null) {
            if (commodityListModel.success) {//success
                // The log accompanies only the first successful load.
                clickLog = null;
                // On page 1 old items are dropped and the adapter is set on the list; later pages
                // only append to it.
                if (controller.getCurrentPage() == 1) {
                    adapter.clearItems();
                    if (recyclerView != null) {
                        recyclerView.setAdapter(adapter);
                    }
                }
                if (commodityListModel.info != null) {
                    appendCommodities(commodityListModel.info.commodityList);
                    // Only a response with info moves the offset, so a failed page is requested
                    // again from the same position.
                    nextFrom = commodityListModel.info.nextFrom;
                } else {
                    //error tip
                    String message = getString(R.string.request_failed_default);
                    // The server's message replaces the default text when present.
                    if (commodityListModel.message != null) {
                        message = commodityListModel.message;
                    }
                    ToastHelper.show(getActivity(), message);
                }
            } else {
                //error tip
                String message = getString(R.string.request_failed_default);
                if (commodityListModel.message != null) {
                    message = commodityListModel.message;
                }
                ToastHelper.show(getActivity(), message);
            }
        } else {
            //error tip
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }
    }

    /**
     * Sets the adapter if nothing has loaded yet, stops both indicators, and always shows the
     * default failure message.
     */
    @Override
    public void onLoadFailed() {
        if (recyclerView != null) {
            if (adapter.getItems().size() == 0) {
                recyclerView.setAdapter(adapter);
            }
            recyclerView.hideMoreProgress();
            recyclerView.getSwipeToRefresh().setRefreshing(false);
        }
        ToastHelper.show(getActivity(), R.string.request_failed_default);
    }


    /**
     * A non-empty page is appended and loading-more turned off. An empty page calls
     * setLoadingMore(true), leaving the list flagged as loading so SuperRecyclerView stops asking
     * for more. A null list changes nothing.
     */
    private void appendCommodities(ArrayList<CommodityDetail> submitListModels) {
        if (submitListModels != null) {
            if (submitListModels.size() > 0) {
                adapter.addItems(submitListModels);
                if (recyclerView != null) {
                    recyclerView.setLoadingMore(false);
                }
            } else if (recyclerView != null) {
                recyclerView.setLoadingMore(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause so MobclickAgent records the time this page is visible
        // under TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment as the controller's listener once the fragment is destroyed.
        if (controller != null) {
            controller.setListener(null);
        }
    }

}
