/*
 * Shows a two-column grid of commodities filtered by arguments such as keyword, shop, mall, brand
 * and category, with tabs that sort by newest, sales or price in either direction. Arguments are
 * read in onCreate. Once views exist, initViews applies the starting sort. Every sort change,
 * keyword change or CategoryEvent goes through onRefresh, which builds a CommodityListParam and
 * asks the controller for the first page. Results return through onDataLoaded or onLoadFailed, and
 * reaching the list's end requests the next page from nextFrom. The fragment stays registered on
 * EventBus from onCreate to onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommodityAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.CategoryEvent;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.event.DrawerOpenOrCloseEvent;
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityNewController;
import com.ixvonor.rongyiguang.param.BrandCategoryParam;
import com.ixvonor.rongyiguang.param.CommodityListParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Serves as the controller's result listener and as the list's refresh and load-more listener, so
 * network results and paging requests all meet here.
 */
public class CommoditySearchResultFragment extends BaseViewPagerFragment implements OnRefreshListener, OnMoreListener, UiDisplayListener {
    /**
     * When true, the drawer button posts an event instead of toggling a drawer, and the finish
     * broadcast is ignored.
     */
    protected boolean isSearch = false;
    /**
     * These five views are assigned and cleared by the view injector and are null before
     * injection.
     */
    SuperRecyclerView recyclerView;
    TextView tvNewest;
    TextView tvSellNum;
    TextView tvPrice;
    TextView tvBackTop;
    protected CommodityAdapter adapter;
    protected CommodityNewController controller;
    protected String shopId;
    protected String brandId;
    protected String mCategoryId;
    protected String keyword;
    protected String mallId;
    protected String commodityType;

    private Drawable arrowUp;
    private Drawable arrowDown;
    private Drawable priceArrow;
    private Drawable sortArrowNormal;
    private Drawable sortArrowDefault;
    /**
     * Code sent as sortBy: 0 newest, 1 sales, 2 price with the up arrow, 3 price with the down
     * arrow.
     */
    protected int sortType = 0;
    /**
     * Flipped on each price-tab selection. It starts false, so the first price tap gives sort 2.
     */
    protected boolean priceAscending = false;
    /**
     * Posted as a String on EventBus to close the hosting activity. It is static and not final, so
     * reassigning it changes what every instance matches.
     */
    public static String FINISH_ACTION = "finishCommoditySearchResultFragment";
    /**
     * Offset for the next page. It is taken from the last response's info.nextFrom and reset to 0
     * on every refresh.
     */
    private int nextFrom = 0;

    @Override
    public void onDataLoaded(Object result) {
        // Unchecked cast: any result that is not a CommodityListModel throws ClassCastException
        // here.
        onCommodityListLoaded((CommodityListModel) result);
    }

    public static CommoditySearchResultFragment newInstance(Bundle bundle) {
        CommoditySearchResultFragment fragment = new CommoditySearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources come through getActivity, so this needs the fragment to be attached, as it is
        // in onCreate.
        loadDrawables();
        // The controller gets this fragment as its listener, and onDestroy clears that listener
        // again.
        controller = new CommodityNewController(this);
        readArguments();
        // Subscribes the onEvent overloads for BrandCategoryParam, DrawerOpenOrCloseEvent, String
        // and CategoryEvent until onDestroy unregisters them.
        EventBus.getDefault().register(this);
    }

    private void loadDrawables() {
        arrowUp = getActivity().getResources().getDrawable(R.drawable.price_arrow_up);
        arrowDown = getActivity().getResources().getDrawable(R.drawable.price_arrow_down);
        priceArrow = getActivity().getResources().getDrawable(R.drawable.ic_price_arrow);
        sortArrowNormal = getActivity().getResources().getDrawable(R.drawable.ic_sort_arrow);
        sortArrowDefault = getActivity().getResources().getDrawable(R.drawable.ic_sort_arrow_default);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commodity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    DrawerLayout mDrawerLayout;

    /**
     * Optional. While it is unset, drawer-button taps and drawer events do nothing.
     */
    public void setDrawerLayout(DrawerLayout drawerLayout) {
        mDrawerLayout = drawerLayout;
    }

    private void initRecyclerView() {
        recyclerView.setRefreshingColorResources(R.color.list_refresh_1,
                R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
        // Final so the scroll listener below can read the first visible position.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshListener(this);
        recyclerView.setOnMoreListener(this);
        // The adapter is created here but attached to the list only once a first page arrives or a
        // load fails.
        adapter = new CommodityAdapter(getActivity());
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE. The back-to-top button shows only when
                // scrolling stops with position 13 or later first visible, and it hides during any
                // drag or fling.
                if (newState == 0) {
                    if (manager.findFirstVisibleItemPosition() > 12) {
                        tvBackTop.setVisibility(View.VISIBLE);
                    } else {
                        tvBackTop.setVisibility(View.GONE);
                    }
                } else {
                    tvBackTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Only records the category. Unlike the CategoryEvent handler it does not reload, so the value
     * applies at the next load.
     */
    public void onEvent(BrandCategoryParam param) {
        mCategoryId = param.mCategoryId;
    }

    private void initViews() {
        initRecyclerView();
        // A starting sort of 2 or 3 is pre-set to the opposite direction because
        // updateSortState(2) flips it. Sort 3 sets priceAscending true, the flip makes it false,
        // and sortType comes back as 3. Sort 2 gives false, then true, then 2.
        if (sortType == 2 || sortType == 3) {
            priceAscending = sortType == 3;
            updateSortState(2);
        } else {
            // Sorts 0 and 1 select their tab directly. Either way, updateSortState also triggers
            // the first load.
            updateSortState(sortType);
        }
    }

    /**
     * Handles taps wired by the injector. Each sort tab ends in updateSortState, which reloads the
     * list.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_new:
                //最新
                sortType = 0;
                updateSortState(sortType);
                break;
            case R.id.tv_sales:
                //销量
                sortType = 1;
                updateSortState(sortType);
                break;
            case R.id.tv_commodity_new_price:
                //价格
                updateSortState(2);
                break;
            case R.id.right_drawer_btn:
                if (isSearch) {
                    // In search mode the Integer 1 is posted on EventBus for another subscriber
                    // instead of toggling a drawer.
                    EventBus.getDefault().post(1);
                } else {
                    if (mDrawerLayout != null) {
                        // Toggles the end-side drawer: closes all drawers if it is open, otherwise
                        // opens it.
                        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                            mDrawerLayout.closeDrawers();
                        } else {
                            mDrawerLayout.openDrawer(Gravity.END);

                        }
                    }
                }
                break;
        }
    }

    void scrollToTop() {
        if (recyclerView != null && recyclerView.getRecyclerView() != null) {
            recyclerView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    /**
     * Sets the enabled state, colour and arrow of each tab for the chosen sort, then reloads. The
     * active newest or sales tab is disabled, so a repeat tap on it does not reach onClick. The
     * price tab stays enabled so that each tap toggles direction.
     */
    private void updateSortState(int sort) {
        switch (sort) {
            // Though listed first, default applies to any value other than 1 or 2, including 0,
            // and it leaves sortType unchanged.
            default:
                tvNewest.setEnabled(false);
                tvSellNum.setEnabled(true);
                tvNewest.setTextColor(getResources().getColor(R.color.color_86));
                tvSellNum.setTextColor(getResources().getColor(R.color.color_44));
                tvPrice.setTextColor(getResources().getColor(R.color.color_44));
                tvNewest.setCompoundDrawablesWithIntrinsicBounds(null, null, sortArrowNormal, null);
                tvSellNum.setCompoundDrawablesWithIntrinsicBounds(null, null, sortArrowDefault, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, priceArrow, null);
                break;
            case 1:
                tvSellNum.setEnabled(false);
                tvNewest.setEnabled(true);
                tvNewest.setTextColor(getResources().getColor(R.color.color_44));
                tvSellNum.setTextColor(getResources().getColor(R.color.color_86));
                tvPrice.setTextColor(getResources().getColor(R.color.color_44));
                tvSellNum.setCompoundDrawablesWithIntrinsicBounds(null, null, sortArrowNormal, null);
                tvNewest.setCompoundDrawablesWithIntrinsicBounds(null, null, sortArrowDefault, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, priceArrow, null);
                break;
            case 2:
                tvNewest.setEnabled(true);
                tvSellNum.setEnabled(true);
                // each price click flips the sort direction between 2 and 3
                priceAscending = !priceAscending;
                sortType = priceAscending ? 2 : 3;
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        priceAscending ? arrowUp : arrowDown, null);
                tvNewest.setCompoundDrawablesWithIntrinsicBounds(null, null, sortArrowDefault, null);
                tvSellNum.setCompoundDrawablesWithIntrinsicBounds(null, null, sortArrowDefault, null);
                tvNewest.setTextColor(getResources().getColor(R.color.color_44));
                tvSellNum.setTextColor(getResources().getColor(R.color.color_44));
                tvPrice.setTextColor(getResources().getColor(R.color.color_86));
                break;
        }
        // Every branch ends here, so any call starts a first-page load with the new sort.
        onRefresh();
    }


    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Asks for the page starting at nextFrom, the offset the previous response supplied.
        // Without a controller it just stops the refresh spinner.
        if (controller != null) {
            controller.loadPageFrom(nextFrom);
        } else {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
        }
    }


    public void onCommodityListLoaded(CommodityListModel model) {
        // Both spinners stop before the result is inspected, whatever the outcome.
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        recyclerView.hideMoreProgress();
        if (model != null) {
            if (model.success) {
                // A first page clears the old items, so a refresh replaces the list. The adapter
                // is attached only if the list has none yet.
                if (controller.getCurrentPage() == 1) {
                    adapter.clearItems();
                    if (recyclerView != null && recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(adapter);
                    }
                }
                if (model.info != null) {
                    // nextFrom is stored before appending so the next onMoreAsked continues after
                    // this page.
                    nextFrom = model.info.nextFrom;
                    appendCommodities(model.info.commodityList);
                } else {
                    String defaultMessage = getString(R.string.get_data_error);
                    String message = model.message;
                    // Only a null server message falls back to the generic error text. An empty
                    // message is shown as it is.
                    if (message == null) {
                        message = defaultMessage;
                    }
                    ToastHelper.show(getActivity(), message);
                }
            } else {
                String defaultMessage = getString(R.string.get_data_error);
                String message = model.message;
                if (message == null) {
                    message = defaultMessage;
                }
                ToastHelper.show(getActivity(), message);
            }
        } else {
            // A null model shows the error but, unlike onLoadFailed, does not attach the adapter.
            ToastHelper.show(getActivity(), R.string.get_data_error);
        }
    }

    @Override
    public void onLoadFailed() {
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        recyclerView.hideMoreProgress();
        // The adapter is attached here too, so the list is bound even when the very first request
        // fails.
        if (recyclerView != null && recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        ToastHelper.show(getActivity(), R.string.get_data_error);
    }

    /**
     * The 20 matches pageSize in createListParam. A page of fewer than 20 items, or none, passes
     * true, which makes SuperRecyclerView stop calling onMoreAsked. A full page of 20 passes false
     * so reaching the end asks for more. For example, 13 items stop paging and 20 keep it going. A
     * null list leaves the flag unchanged.
     */
    private void appendCommodities(ArrayList<CommodityDetail> commodities) {
        if (commodities != null) {
            if (commodities.size() > 0) {
                adapter.addItems(commodities);
                if (commodities.size() < 20) {
                    recyclerView.setLoadingMore(true);
                } else {
                    recyclerView.setLoadingMore(false);
                }
            } else {
                recyclerView.setLoadingMore(true);
            }
        }
    }

    /**
     * Identifies this instance for DrawerOpenOrCloseEvent. It comes from the "tag" argument and is
     * null when that argument is absent.
     */
    private String tag;

    public void onEvent(DrawerOpenOrCloseEvent event) {
        // Acts only when a drawer is set and the event's tag equals this fragment's non-empty tag,
        // so several instances can share the bus. A close request wins when both flags are set.
        if (event != null && mDrawerLayout != null && StringHelper.isNotEmpty(tag) && tag.equals(event.tag)) {
            if (event.isClose) {
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                }
            } else if (event.isOpen) {
                mDrawerLayout.openDrawer(Gravity.END);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Clears the controller's reference to this fragment before leaving the bus.
            controller.setListener(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the bus. Only FINISH_ACTION outside search mode closes the
     * activity.
     */
    public void onEvent(String action) {
        if (!isSearch && action.equals(FINISH_ACTION)) {
            getActivity().finish();
        }
    }

    /**
     * Each key is read only when present, so absent keys keep the field defaults: isSearch false,
     * sortType 0 and the strings null.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("isSearch")) {
                isSearch = args.getBoolean("isSearch");
            }
            if (args.containsKey("keyword")) {
                keyword = args.getString("keyword");
            }
            if (args.containsKey("shopId")) {
                shopId = args.getString("shopId");
            }
            if (args.containsKey("mall_id")) {
                mallId = args.getString("mall_id");
            }
            if (args.containsKey("brand_id")) {
                brandId = args.getString("brand_id");
            }
            if (args.containsKey("sort")) {
                sortType = args.getInt("sort");
            }
            if (args.containsKey("categoryIds")) {
                mCategoryId = args.getString("categoryIds");
            }
            if (args.containsKey("commodityType")) {
                commodityType = args.getString("commodityType");
            }
            tag = args.getString("tag");
        }
    }

    protected CommodityListParam createListParam() {
        final CommodityListParam param = new CommodityListParam();
        // The sort code travels as text, so sort 3 becomes "3".
        param.sortBy = String.valueOf(sortType);
        // 20 is the full-page size that appendCommodities compares against.
        param.pageSize = 20;
        // Only non-empty filters are copied. Null or empty ones leave the param's own defaults.
        if (StringHelper.isNotEmpty(mCategoryId)) {
            param.commodityCategory = mCategoryId;
        }
        if (StringHelper.isNotEmpty(shopId)) {
            param.shopId = shopId;
        }
        if (StringHelper.isNotEmpty(brandId)) {
            param.brandId = brandId;
        }
        if (StringHelper.isNotEmpty(mallId)) {
            param.mallId = mallId;
        }
        if (StringHelper.isNotEmpty(keyword)) {
            param.keyword = keyword;
        }
        if (StringHelper.isNotEmpty(commodityType)) {
            param.commodityType = commodityType;
        }
        return param;
    }

    public void setKeyword(String key) {
        // Replaces the keyword and reloads the first page at once.
        keyword = key;
        onRefresh();
    }

    public void onEvent(CategoryEvent event) {
        if (event != null) {
            // Both filters are overwritten from the event, null values included, and then the list
            // reloads.
            mCategoryId = event.childCategoryId;
            brandId = event.brandId;
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (controller != null) {
            // Resetting nextFrom restarts paging. Without a controller, only the spinner is
            // stopped.
            nextFrom = 0;
            controller.loadWithParam(createListParam());
        } else if (recyclerView != null) {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to Umeng analytics under TAG, paired between onResume
        // and onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
