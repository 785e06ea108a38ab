/*
 * Lists one brand's commodities in a two-column grid with pull-to-refresh, paged loading, sort
 * tabs and a category filter. Sort clicks and category events change sortType or mCategoryId and
 * call onRefresh, which asks CommodityController for a list built by buildParam. onLoadNext asks
 * for the next page instead. Results come back through onDataLoaded or onLoadFailed, where
 * handleResult binds items and switches between the grid and the empty layout. Event bus
 * registration spans onCreate to onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityController;
import com.ixvonor.rongyiguang.param.BrandCategoryParam;
import com.ixvonor.rongyiguang.param.CommodityListParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 品牌详情
 */
public class BrandDetailCommoditiesFragment extends BaseViewPagerFragment implements SwipeRefreshLayout.OnRefreshListener, UiDisplayListener, FixedRecyclerView.OnLoadNextListener {

    /**
     * These view fields are set by the view injector's inject and nulled by reset, so methods
     * using them are only valid between the two.
     */
    TextView tvNewest;
    TextView tvSellNum;
    TextView tvPrice;
    FixedRecyclerView recycleView;
    TextView tvBackTop;
    SwipeRefreshLayout swipeContainer;
    LinearLayout layoutEmpty;
    /**
     * Arrow drawables are read once in loadResources and reused by updateSortState for the tabs'
     * right-hand compound drawables.
     */
    private Drawable arrowUpActive;
    private Drawable arrowUp;
    private Drawable priceArrowNormal;
    private Drawable sortArrowActive;
    private Drawable sortArrowNormal;
    /**
     * Created in onCreate with this fragment as its listener. onRefresh and onLoadNext check it
     * for null, and onDestroy detaches the listener.
     */
    protected CommodityController controller;
    protected CommodityAdapter adapter;
    protected String brandId;
    protected String keyword;
    protected String mCategoryId;
    /**
     * Set to 0 by the newest tab and 1 by the sell-count tab. The price tab sets 2 or 3 (2 when
     * priceAscending is true). buildParam sends it as the sortBy string.
     */
    protected int sortType = 0;
    /**
     * Flipped each time updateSortState handles the price case. Starting from false, the first
     * price click makes it true and sortType 2.
     */
    protected boolean priceAscending = false;

    GridLayoutManager gridLayoutManager;

    /**
     * The id becomes brandId when onCreate reads the arguments; a null id is stored and read back
     * as null.
     */
    public static BrandDetailCommoditiesFragment newInstance(String id) {
        BrandDetailCommoditiesFragment fragment = new BrandDetailCommoditiesFragment();
        //fragment传递数据的方式
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    public FixedRecyclerView getRecycleView() {
        return recycleView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drawables and brandId must be ready before view setup, since setupViews ends in
        // updateSortState, which uses the drawables.
        loadResources();
        controller = new CommodityController(this);
        // Registering makes both onEvent overloads receive posts on the default bus; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    private void loadResources() {
        if (getArguments() != null) {
            brandId = getArguments().getString("id");
        }
        arrowUpActive = getActivity().getResources().getDrawable(R.drawable.scan_icon_uparrow2);
        arrowUp = getActivity().getResources().getDrawable(R.drawable.scan_icon_uparrow);
        priceArrowNormal = getActivity().getResources().getDrawable(R.drawable.commodity_icon_price);
        sortArrowActive = getActivity().getResources().getDrawable(R.drawable.commodity_icon_reddownarrow);
        sortArrowNormal = getActivity().getResources().getDrawable(R.drawable.commodity_icon_downarrow);
    }

    @Override
    protected void loadData() {
        // onActivityCreated and the updateSortState call in setupViews each start a page-one load
        // as well, so creating the view requests page one more than once.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_commodity;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();

    }

    private void initListeners() {
        swipeContainer.setColorSchemeResources(
                R.color.refresh_color1,
                R.color.refresh_color2,
                R.color.refresh_color3,
                R.color.refresh_color4
        );

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycleView.setLayoutManager(gridLayoutManager);
        swipeContainer.setOnRefreshListener(this);
        recycleView.setLoadNextListener(this);
        recycleView.setHasFixedSize(false);
        adapter = new CommodityAdapter(getActivity());
        // One footer position is reserved, which the span lookup stretches across both columns.
        adapter.setFooterCount(1);

        Activity parentActivity = getActivity();
        // The recycler gets the activity's header holder as its touch interception group.
        // findViewById returns null if the activity layout has no such view.
        recycleView.setTouchInterceptionViewGroup((ViewGroup) parentActivity.findViewById(R.id.fl_header_holder));
        // Scroll callbacks are forwarded only when the hosting activity implements
        // ObservableScrollViewCallbacks.
        if (parentActivity instanceof ObservableScrollViewCallbacks) {
            recycleView.setScrollViewCallbacks((ObservableScrollViewCallbacks) parentActivity);
        }
        // The back-to-top label shows only when scrolling is idle and findFirstVisibleItemPosition()
        // returns more than 12. For example, 13 shows it and 12 hides it. Any non-idle state hides it.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPos = gridLayoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItemPos > 12) {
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

        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // header and footer rows span the whole grid
                    return adapter.isHeader(position) || adapter.isFooter(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Stores the category id as is, null included, without reloading. The new value takes effect
     * on the next page-one load.
     */
    public void onEvent(BrandCategoryParam categoryEvent) {
        if (categoryEvent != null) {
            String childCategoryId = categoryEvent.mCategoryId;
            mCategoryId = childCategoryId;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    private void setupViews() {
        initListeners();
        ViewHelper.setGone(layoutEmpty, true);
        if (sortType >= 2)
            priceAscending = !priceAscending;
        // A stored price sort is flipped first because case 2 flips it again. For example,
        // sortType 2 means priceAscending is true: the first flip makes it false, and
        // updateSortState turns it back to true and keeps sortType 2.
        updateSortState(sortType >= 2 ? 2 : sortType);

    }

    /**
     * The newest and sell-count tabs set sortType before calling updateSortState. The price tab
     * passes 2 and leaves the choice between 2 and 3 to it. Filter only posts a drawer-open event
     * and does not reload; other ids are ignored.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_newest:
                sortType = 0;
                updateSortState(sortType);
                break;
            case R.id.tv_sell_num:
                sortType = 1;
                updateSortState(sortType);
                break;
            case R.id.tv_price:
                updateSortState(2);
                break;
            case R.id.tv_filter:
                DrawerOpenOrCloseEvent drawerOpenOrCloseEvent = new DrawerOpenOrCloseEvent();
                drawerOpenOrCloseEvent.isOpen = true;
                EventBus.getDefault().post(drawerOpenOrCloseEvent);
                break;
        }

    }

    void scrollToTop() {
        if (recycleView != null)
            recycleView.smoothScrollToPosition(0);
    }

    /**
     * The parameter shadows the field. Cases 0 and 1 leave the field to the caller, while case 2
     * writes this.sortType itself. The chosen tab gets color_555555 and an active arrow; newest
     * and sell-count are disabled when chosen, but price never is. From a fresh start, one price
     * click gives true, 2 and arrowUpActive, and a second gives false, 3 and arrowUp. Every call
     * ends in a page-one reload.
     */
    private void updateSortState(int sortType) {
        switch (sortType) {
            case 1:
                tvNewest.setEnabled(true);
                tvSellNum.setEnabled(false);
                tvNewest.setTextColor(getResources().getColor(R.color.color_333333));
                tvSellNum.setTextColor(getResources().getColor(R.color.color_555555));
                tvPrice.setTextColor(getResources().getColor(R.color.color_333333));
                tvSellNum.setCompoundDrawablesWithIntrinsicBounds(null, null, sortArrowActive, null);
                tvNewest.setCompoundDrawablesWithIntrinsicBounds(null, null, sortArrowNormal, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, priceArrowNormal, null);
                break;
            case 2:
                tvNewest.setEnabled(true);
                tvSellNum.setEnabled(true);
                priceAscending = !priceAscending;
                this.sortType = priceAscending ? 2 : 3;
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, priceAscending ? arrowUpActive : arrowUp, null);
                tvSellNum.setCompoundDrawablesWithIntrinsicBounds(null, null, sortArrowNormal, null);
                tvNewest.setCompoundDrawablesWithIntrinsicBounds(null, null, sortArrowNormal, null);
                tvNewest.setTextColor(getResources().getColor(R.color.color_333333));
                tvSellNum.setTextColor(getResources().getColor(R.color.color_333333));
                tvPrice.setTextColor(getResources().getColor(R.color.color_555555));
                break;
            default:
                tvNewest.setEnabled(false);
                tvSellNum.setEnabled(true);
                tvNewest.setTextColor(getResources().getColor(R.color.color_555555));
                tvSellNum.setTextColor(getResources().getColor(R.color.color_333333));
                tvPrice.setTextColor(getResources().getColor(R.color.color_333333));
                tvNewest.setCompoundDrawablesWithIntrinsicBounds(null, null, sortArrowActive, null);
                tvSellNum.setCompoundDrawablesWithIntrinsicBounds(null, null, sortArrowNormal, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, priceArrowNormal, null);
                break;
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // controller is only assigned in onCreate, so a null here means no request is possible and
        // only the spinner is stopped.
        if (controller != null) {
            if (recycleView != null)
                swipeContainer.setRefreshing(true);
            keyword = "";
            // buildParam reads brandId, sortType and mCategoryId at this moment, so state changes
            // must happen before this call.
            controller.loadCommodities(buildParam());
        } else {
            if (recycleView != null)
                swipeContainer.setRefreshing(false);
        }

    }

    /**
     * 商品分类点击接收
     *
     * @param categoryEvent
     */
    public void onEvent(CategoryEvent categoryEvent) {
        // Unlike the BrandCategoryParam handler, a null or empty child id becomes an empty string,
        // and the list is reloaded at once.
        if (categoryEvent != null) {
            String childCategoryId = categoryEvent.childCategoryId;
            if (StringHelper.isNotEmpty(childCategoryId)) {
                mCategoryId = childCategoryId;
            } else {
                mCategoryId = "";
            }
            onRefresh();
        }
    }

    protected CommodityListParam buildParam() {
        CommodityListParam param = new CommodityListParam();
        param.brandId = brandId;
        param.sortBy = String.valueOf(sortType);
        param.commodityCategory = mCategoryId;
        if (StringHelper.isNotEmpty(keyword))
            param.keyword = keyword;
        return param;
    }

    @Override
    public void onLoadNext() {
        // Keeps the current query and asks the controller for the page after its current one; it
        // does not rebuild the param.
        if (controller != null) {
            swipeContainer.setRefreshing(true);
            controller.loadNextPage();
        } else {
            swipeContainer.setRefreshing(false);
        }
    }

    /**
     * 处理传过来的数据或错误
     *
     * @param model
     */
    public void handleResult(CommodityListModel model) {
        // The spinner stops on every path. A failed model shows its own message, or the load_fail
        // string when that message is null. A successful model with null info binds nothing.
        swipeContainer.setRefreshing(false);
        if (model != null) {
            if (model.success) {
                if (model.info != null) {
                    bindCommodities(model.info.commodityList);
                }
            } else {
                String defaultMessage = getString(R.string.load_fail);
                String message = model.message != null ? model.message : defaultMessage;
                ToastHelper.show(getActivity(), message);
            }
        } else {
            ToastHelper.show(getActivity(), R.string.load_fail);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Decides by adapter.getItems().size(). Zero shows layoutEmpty and hides the swipe
        // container; any bound item reverses that.
        if (adapter.getItems().size() == 0) {
            ViewHelper.setGone(layoutEmpty, false);
            ViewHelper.setGone(swipeContainer, true);
        } else {
            ViewHelper.setGone(layoutEmpty, true);
            ViewHelper.setGone(swipeContainer, false);
        }
    }

    /**
     * 处理请求失败时的错误
     */
    @Override
    public void onLoadFailed() {
        // Existing items stay in the adapter, so a failed later page keeps the grid. Only a list
        // that is already empty shows the empty layout.
        swipeContainer.setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.load_fail);
        updateEmptyView();
    }

    /**
     * 收到下载的数据
     *
     * @param data
     */
    @Override
    public void onDataLoaded(Object data) {
        // The controller must pass a CommodityListModel or null; any other type throws
        // ClassCastException here.
        handleResult((CommodityListModel) data);
    }

    private void bindCommodities(ArrayList<CommodityDetail> items) {
        if (items != null) {
            // On page 1 the adapter is emptied and set again on the recycler, so old results are
            // dropped; later pages append.
            if (controller.getCurrentPage() == 1) {
                adapter.clearItems();
                if (recycleView != null)
                    recycleView.setAdapter(adapter);
            }
            // A non-empty batch turns next-page loading on, and an empty one turns it off. For
            // example, page 1 with 20 items clears, adds 20 and enables loading, while a later
            // page with 0 items disables it.
            if (items.size() > 0) {
                adapter.addItems(items);
                recycleView.setLoadingEnable(true);
            } else {
                recycleView.setLoadingEnable(false);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
        if (controller != null) {
            // Detaching the listener keeps late controller results from reaching this destroyed
            // fragment; unregistering matches the register in onCreate.
            controller.setListener(null);
        }
        EventBus.getDefault().unregister(this);
    }

}
