/*
 * Shows a two-column grid of commodities with sort tabs, pull-to-refresh and paging. onCreate
 * reads the ids and sort code from the arguments set by newInstance. A sort change, category
 * event, keyword change or refresh builds a fresh CommodityListParam from the current fields and
 * hands it to CommodityLiveListController; results return through onDataLoaded or onLoadFailed.
 * handleListResponse replaces the list on page 1, appends on later pages, then swaps between the
 * list and the empty layout. Tag-filtered EventBus events drive category filtering and the side
 * drawer; the host supplies the drawer through setDrawerLayout.
 */
package com.ixvonor.rongyiguang.fragment.live;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommodityAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.CategoryEvent;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.event.DrawerOpenOrCloseEvent;
import com.ixvonor.rongyiguang.model.CommodityLiveListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.live.CommodityLiveListController;
import com.ixvonor.rongyiguang.param.BrandCategoryParam;
import com.ixvonor.rongyiguang.param.CommodityListParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CommodityLiveFragment extends BaseViewPagerFragment implements  SwipeRefreshLayout.OnRefreshListener, UiDisplayListener, FixedRecyclerView.OnLoadNextListener{
    /**
     * Set by the BrandCategoryParam and CategoryEvent handlers and copied into every request as
     * commodityCategory, even while still null.
     */
    protected String mCategoryId;
    /**
     * These view fields are package-private so the injector in the same package can assign them;
     * reset sets them back to null.
     */
    TextView newestTextView;
    TextView sellNumTextView;
    TextView priceTextView;
    FixedRecyclerView recyclerView;
    TextView backTopTextView;

    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout emptyLayout;
    private String mallId;

    /**
     * Compared with the tag carried by drawer and category events, so only fragments with a
     * matching tag react. The value "CommoditySearchActivity" also makes the filter tap toggle the
     * drawer directly.
     */
    private String tag;
    protected CommodityAdapter commodityAdapter;
    protected CommodityLiveListController liveListController;
    protected String keyword;
    /**
     * Sort code sent as sortBy: "0" newest, "1" sales, "2" or "3" price order.
     */
    protected String sortType = "";
    private String brandId = "";
    /**
     * Flipped on every price tap. It starts false, so the first tap gives sortType "2" with the
     * ascending icon, and the second tap gives "3" with the descending icon.
     */
    protected boolean priceSortReversed = false;

    protected String liveId;
    private Drawable priceAscIcon;
    private Drawable priceDescIcon;
    private Drawable priceSortIcon;
    private Drawable selectedSortIcon;
    private Drawable defaultSortIcon;

    /**
     * The keys written here are the ones onCreate reads back. sort must parse as an integer when
     * non-empty, because initViewsAndData passes it to Integer.valueOf, which throws
     * NumberFormatException otherwise.
     */
    public static CommodityLiveFragment newInstance(String liveId, String malid, String tab, String sort) {
        CommodityLiveFragment tabFragment = new CommodityLiveFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", liveId);
        arguments.putString("mall_id", malid);
        arguments.putString("tag", tab);
        arguments.putString("sort",sort);
        tabFragment.setArguments(arguments);
        return tabFragment;
    }

    @Override
    public void onDataLoaded(Object data) {
        // The cast assumes the controller delivers a CommodityLiveListModel; any other type throws
        // ClassCastException here.
        CommodityLiveListModel model = (CommodityLiveListModel) data;
        handleListResponse(model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is already set by onCreate, which initDrawables needs in order to reach
        // the resources.
        initDrawables();
        if (getArguments() != null) {
            mallId = getArguments().getString("mall_id");
            liveId = getArguments().getString("id");
            tag = getArguments().getString("tag");
            sortType = getArguments().getString("sort");
        }
        // The controller is created here with this fragment as its listener. onRefresh and
        // onLoadNext skip the request whenever it is null.
        liveListController = new CommodityLiveListController(this);
        // Registered here and unregistered in onDestroy; EventBus delivers events to the onEvent
        // overloads by their parameter type.
        EventBus.getDefault().register(this);
    }

    private void initDrawables() {
        Resources r = getActivity().getResources();
        priceAscIcon = r.getDrawable(R.drawable.price_asc);
        priceDescIcon = r.getDrawable(R.drawable.price_desc);
        priceSortIcon = r.getDrawable(R.drawable.price_default);
        selectedSortIcon = r.getDrawable(R.drawable.arrow_selected);
        defaultSortIcon = r.getDrawable(R.drawable.arrow_default);
    }

    @Override
    protected void loadData() {
        // Lazy loading from the base class is served by the same first-page request as a manual
        // refresh.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_detail_commodity_list_view;
    }

    public FixedRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndData();
    }

    /**
     * Kept as a field so the scroll listener can read the first visible position and the span
     * lookup can read the span count.
     */
    GridLayoutManager gridLayoutManager;

    private void setupRecyclerView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.list_refresh_1, R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLoadNextListener(this);
        recyclerView.setHasFixedSize(false);
        commodityAdapter = new CommodityAdapter(getActivity());
        // Reserves one footer row, which the span lookup below stretches across both columns.
        commodityAdapter.setFooterCount(1);

        Activity parent = getActivity();
        // findViewById returns null if the activity has no controlFl view, and that null is passed
        // on as is.
        recyclerView.setTouchInterceptionViewGroup((ViewGroup) parent.findViewById(R.id.controlFl));
        // Scroll callbacks are forwarded only when the host activity implements the interface;
        // otherwise none are set.
        if (parent instanceof ObservableScrollViewCallbacks) {
            recyclerView.setScrollViewCallbacks((ObservableScrollViewCallbacks) parent);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // the back-to-top button is only shown once scrolling has stopped far enough down
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        // Positions include header rows. Example: first visible position 13 shows
                        // the button, while 12 hides it.
                        int visibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                        if (visibleItem > 12) {
                            backTopTextView.setVisibility(View.VISIBLE);
                        } else {
                            backTopTextView.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        backTopTextView.setVisibility(View.GONE);
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        backTopTextView.setVisibility(View.GONE);
                        break;
                    }
                    default:
                        backTopTextView.setVisibility(View.GONE);
                        break;
                }
            }
        });


        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // headers and footers take the whole row
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, an ordinary item returns 1 so two fit in a row,
                    // while a header or footer returns 2 and fills the row.
                    if (commodityAdapter.isHeader(position) || commodityAdapter.isFooter(position)) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }
    /**
     * 对商品的选择
     */
    public void onEvent(BrandCategoryParam categoryParam) {
        // Only the category is stored and nothing is refreshed, so the choice takes effect with
        // the next request built by buildQueryParam. Unlike CategoryEvent, this event is not
        // filtered by tag.
        if (categoryParam != null) {
            mCategoryId = categoryParam.mCategoryId;
        }
    }

    public void onEvent(DrawerOpenOrCloseEvent drawerOpenOrCloseEvent) {
        if (drawerOpenOrCloseEvent != null) {
            // The event is acted on only when a drawer has been supplied and the tags match; an
            // empty tag matches nothing.
            if (mDrawerLayout != null
                    && StringHelper.isNotEmpty(tag)
                    && tag.equals(drawerOpenOrCloseEvent.tag)) {
                // isClose is checked first, so an event with both flags set closes the drawer.
                // Closing happens only when the end drawer is actually open.
                if (drawerOpenOrCloseEvent.isClose) {
                    if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                        mDrawerLayout.closeDrawer(Gravity.END);
                    }
                } else if (drawerOpenOrCloseEvent.isOpen) {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the first page once the activity exists; loadData can trigger the same request.
        onRefresh();
    }

    private void initViewsAndData() {
        setupRecyclerView();
        // The empty layout stays hidden until the first response decides whether anything was
        // found.
        ViewHelper.setGone(emptyLayout, true);
        if (StringHelper.isNotEmpty(sortType)) {
            // applySortMode ends with onRefresh, so this call also issues the first request.
            applySortMode(Integer.valueOf(sortType));
        } else {
            // 3 falls into the default branch: all tabs are shown unselected and sortType keeps
            // its current value. An argument of "3" therefore shows plain tabs while requesting
            // sort code "3".
            applySortMode(3);
        }
    }

    /**
     * Newest and sales set sortType before styling. Price leaves the code to applySortMode's
     * toggle. Filter either toggles the drawer itself or posts an open event carrying this
     * fragment's tag, which this fragment's own drawer handler also receives.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_newest:
                sortType = "0";
                applySortMode(Integer.valueOf(sortType));
                break;
            case R.id.tv_sell_num:
                sortType = "1";
                applySortMode(Integer.valueOf(sortType));
                break;
            case R.id.tv_price:
                applySortMode(2);
                break;
            case R.id.tv_filter:
                if ("CommoditySearchActivity".equals(tag)) {
                    if (mDrawerLayout != null) {
                        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                            mDrawerLayout.closeDrawers();
                        } else {
                            mDrawerLayout.openDrawer(Gravity.END);
                        }
                    }
                } else {
                    DrawerOpenOrCloseEvent drawerOpenOrCloseEvent = new DrawerOpenOrCloseEvent();
                    drawerOpenOrCloseEvent.isOpen = true;
                    drawerOpenOrCloseEvent.tag = tag;
                    EventBus.getDefault().post(drawerOpenOrCloseEvent);
                }
                break;
        }
    }

    void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    // 0: newest, 1: sales count, 2: toggle price order, anything else: default order
    private void applySortMode(int mode) {
        switch (mode) {
            case 0:
                // The active tab is disabled, and a disabled view does not fire its click
                // listener, so tapping it again does not refetch.
                newestTextView.setEnabled(false);
                sellNumTextView.setEnabled(true);
                newestTextView.setTextColor(getResources().getColor(R.color.main_pink));
                sellNumTextView.setTextColor(getResources().getColor(R.color.text_dark));
                priceTextView.setTextColor(getResources().getColor(R.color.text_dark));
                newestTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedSortIcon, null);
                sellNumTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, defaultSortIcon, null);
                priceTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, priceSortIcon, null);
                break;
            case 1:
                sellNumTextView.setEnabled(false);
                newestTextView.setEnabled(true);
                newestTextView.setTextColor(getResources().getColor(R.color.text_dark));
                sellNumTextView.setTextColor(getResources().getColor(R.color.main_pink));
                priceTextView.setTextColor(getResources().getColor(R.color.text_dark));
                sellNumTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedSortIcon, null);
                newestTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, defaultSortIcon, null);
                priceTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, priceSortIcon, null);
                break;
            case 2:
                // The price tab is never disabled, so every tap reverses the order.
                newestTextView.setEnabled(true);
                sellNumTextView.setEnabled(true);
                // The flag is flipped before it is read, so the new state picks both the code and
                // the icon.
                priceSortReversed = !priceSortReversed;
                sortType = priceSortReversed ? "2" : "3";
                Drawable priceIcon = priceSortReversed ? priceAscIcon : priceDescIcon;
                priceTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, priceIcon, null);
                sellNumTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, defaultSortIcon, null);
                newestTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, defaultSortIcon, null);
                newestTextView.setTextColor(getResources().getColor(R.color.text_dark));
                sellNumTextView.setTextColor(getResources().getColor(R.color.text_dark));
                priceTextView.setTextColor(getResources().getColor(R.color.main_pink));
                break;
            default:
                newestTextView.setEnabled(true);
                sellNumTextView.setEnabled(true);
                newestTextView.setTextColor(getResources().getColor(R.color.text_dark));
                sellNumTextView.setTextColor(getResources().getColor(R.color.text_dark));
                priceTextView.setTextColor(getResources().getColor(R.color.text_dark));
                newestTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, defaultSortIcon, null);
                sellNumTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, defaultSortIcon, null);
                priceTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, priceSortIcon, null);
                break;
        }
        // Every mode change, including the default branch, starts a new first-page request.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is touched only when views are bound; the request is still sent from the
        // controller.
        if (liveListController != null) {
            if (recyclerView != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            // A new param is built on each call, so fields cleared since the last request do not
            // linger.
            CommodityListParam param = buildQueryParam();
            liveListController.setParam(param);
        } else {
            if (recyclerView != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Only events carrying this fragment's tag apply. A null or empty brandId clears the brand,
     * because buildQueryParam then leaves it out.
     */
    public void onEvent(CategoryEvent categoryEvent) {
        if (categoryEvent != null
                && StringHelper.isNotEmpty(categoryEvent.tag)
                && categoryEvent.tag.equals(tag)) {
            mCategoryId = categoryEvent.childCategoryId;
            brandId = categoryEvent.brandId;
            onRefresh();
        }
    }

    /**
     * Optional fields are copied only when non-empty; otherwise they keep CommodityListParam's
     * defaults. Category and sort are always copied.
     */
    protected CommodityListParam buildQueryParam() {
        CommodityListParam param = new CommodityListParam();
        if (StringHelper.isNotEmpty(liveId)) {
            param.bullId = liveId;
        }
        // When sortType is null (for example a null "sort" argument), String.valueOf yields the
        // text "null".
        param.sortBy = String.valueOf(sortType);
        param.commodityCategory = mCategoryId;
        if (StringHelper.isNotEmpty(brandId)) {
            param.brandId = brandId;
        }
        if (StringHelper.isNotEmpty(keyword)) {
            param.keyword = keyword;
        }
        if (StringHelper.isNotEmpty(mallId)) {
            param.mallId = mallId;
        }
        return param;
    }


    @Override
    public void onLoadNext() {
        if (liveListController != null) {
            swipeRefreshLayout.setRefreshing(true);
            liveListController.setParamAndLoadMore(buildQueryParam());
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void handleListResponse(CommodityLiveListModel model) {
        // Both loading flags are cleared before the result is checked, so the next refresh or page
        // load can start whatever the outcome.
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setLoading(false);
        // errno 0 marks success. A successful reply without data shows the server message, or a
        // default text when that message is null.
        if (model != null
                && model.meta != null
                && model.meta.errno == 0) {
            if (model.result != null && model.result.data != null) {
                showCommodities(model.result.data);
                updateEmptyState();
            } else {
                String defaultMsg = getString(R.string.request_failed_default);
                String apiMsg = model.meta.msg != null ? model.meta.msg : defaultMsg;
                ToastHelper.show(getActivity(), apiMsg);
                updateEmptyState();
            }
        } else {
            // A non-zero errno or missing meta shows no toast and only updates the empty state.
            updateEmptyState();
        }
    }

    private void updateEmptyState() {
        // The decision uses what the adapter already holds, so a failed later page keeps earlier
        // items visible instead of showing the empty layout.
        if (commodityAdapter.getItems().size() == 0) {
            ViewHelper.setGone(emptyLayout, false);
            ViewHelper.setGone(swipeRefreshLayout, true);
        } else {
            ViewHelper.setGone(emptyLayout, true);
            ViewHelper.setGone(swipeRefreshLayout, false);
        }
    }

    @Override
    public void onLoadFailed() {
        // Mirrors the error path of handleListResponse: spinners off, a generic toast, then the
        // empty-state check.
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setLoading(false);
        ToastHelper.show(getActivity(), R.string.request_failed_default);
        updateEmptyState();
    }

    private void showCommodities(ArrayList<CommodityDetail> items) {
        if (items != null) {
            // Page 1 means a new query: old items are dropped and the adapter reattached. Later
            // pages append, so a sort change replaces the list while scrolling extends it.
            if (liveListController.getCurrentPage() == 1) {
                commodityAdapter.clearItems();
                if (recyclerView != null)
                    recyclerView.setAdapter(commodityAdapter);
            }
            // An empty page turns off further paging so onLoadNext stops firing; any non-empty
            // page turns it back on. A null list changes nothing.
            if (items.size() > 0) {
                commodityAdapter.addItems(items);
                recyclerView.setLoadingEnable(true);
            } else {
                recyclerView.setLoadingEnable(false);
            }
        }
    }

    /**
     * An empty query is left out of the next param, which drops any earlier keyword from the
     * search.
     */
    public void setKeyword(String query) {
        keyword = query;
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // TAG comes from the base class; each page start here is paired with a page end in
        // onPause.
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
        // Detaches this fragment as the controller's listener when it is destroyed.
        if (liveListController != null) {
            liveListController.setListener(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Null until the host calls setDrawerLayout; every drawer action checks for null first.
     */
    DrawerLayout mDrawerLayout;

    public void setDrawerLayout(DrawerLayout layout) {
        mDrawerLayout = layout;
    }

}
