/*
 * Base for the commodity grid screens. It shows items in a two-column pull-to-refresh list with
 * sort tabs for newest, sales and price (up or down), and an end-side drawer holding a category
 * filter. The CommodityController created in onCreate reports back through onDataLoaded or
 * onLoadFailed, and onListLoaded resets the list on page one and appends later pages. sortType and
 * the filter fields (brandName, mCategoryId, tagId, keyword) are state shared with subclasses,
 * which build the request through getListParam. EventBus is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommodityAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.event.DrawerOpenOrCloseEvent;
import com.ixvonor.rongyiguang.fragment.brand.BrandCategoryFragment;
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityController;
import com.ixvonor.rongyiguang.param.BrandCategoryParam;
import com.ixvonor.rongyiguang.param.CommodityListParam;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public abstract class CommodityBaseListFragment extends BaseViewPagerFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, UiDisplayListener {
    /**
     * These fields are package-private so the injector can assign them; they are null before
     * inject and after reset.
     */
    TextView mTvNewest;
    TextView mTvSellNum;
    TextView mTvPrice;
    SuperRecyclerView mRecycleView;
    DrawerLayout mDrawerLayout;
    TextView mTvBackTop;

    private Drawable priceDefaultDrawable;
    private Drawable priceAscDrawable;
    private Drawable priceDescDrawable;
    private Drawable arrowDefaultDrawable;
    private Drawable arrowSelectedDrawable;
    //排序方式：0 最新，1 销量，2/3 价格
    protected int sortType = 0;
    /**
     * When true, the category tab posts an event instead of toggling this fragment's drawer.
     */
    protected boolean fromSearch = false;
    protected CommodityController controller;
    //品牌
    protected String brandName;
    //分类
    protected String mCategoryId;
    //标签
    protected String tagId;
    protected String keyword;
    /**
     * Each price tap flips this flag; true maps to sortType 2 and false to sortType 3.
     */
    protected boolean priceAscending = false;
    protected CommodityAdapter adapter;

    /**
     * Each subclass supplies the parameters for its own list request.
     */
    protected abstract CommodityListParam getListParam();

    @Override
    public void onDataLoaded(Object data) {
        // data is cast without a check, so the controller must deliver a CommodityListModel or
        // null; onListLoaded handles null.
        onListLoaded((CommodityListModel) data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity must already be attached here, because the drawables are loaded from its
        // resources.
        initDrawables();
        controller = new CommodityController(this);
        // Registration lets both onEvent methods receive posts; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initDrawables() {
        priceAscDrawable = getActivity().getResources().getDrawable(R.drawable.price_asc);
        priceDescDrawable = getActivity().getResources().getDrawable(R.drawable.price_desc);
        priceDefaultDrawable = getActivity().getResources().getDrawable(R.drawable.price_default);
        arrowSelectedDrawable = getActivity().getResources().getDrawable(R.drawable.arrow_selected);
        arrowDefaultDrawable = getActivity().getResources().getDrawable(R.drawable.arrow_default);
    }

    @Override
    protected void loadData() {
        // The first load takes the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain every id the injector requires, or injection fails.
        return R.layout.fragment_brand_list_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initRecyclerView() {
        mRecycleView.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setRefreshListener(this);
        mRecycleView.setOnMoreListener(this);
        adapter = new CommodityAdapter(getActivity());
        // Controls the back-to-top button from the scroll state alone; onScrolled adds nothing.
        mRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                // With two columns, first visible position 13 is row 7 and shows the button, while
                // position 12 hides it. The button is also hidden during any drag or fling and
                // appears only once scrolling stops.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (manager.findFirstVisibleItemPosition() > 12) {
                        mTvBackTop.setVisibility(View.VISIBLE);
                    } else {
                        mTvBackTop.setVisibility(View.GONE);
                    }
                } else {
                    mTvBackTop.setVisibility(View.GONE);
                }

            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }
        });

    }

    public void onEvent(BrandCategoryParam model) {
        // Only the category id is stored; no reload is started here.
        mCategoryId = model.mCategoryId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initDrawer() {
        mDrawerLayout.setDrawerShadow(R.color.drawer_shadow, GravityCompat.END);
        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.status_bar_pink));
        //初始状态为禁止交互
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocking while open lets the user swipe the drawer shut; onDrawerClosed locks
                // it again.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
    }

    private void initCategoryFragment() {
        // Each call replaces the child in frame_view with a new category fragment built from the
        // current brand, tag and keyword, passing empty strings for the other arguments.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_view, BrandCategoryFragment.newInstance(true, "", "", brandName, tagId, keyword, "")).commit();
    }

    private void initViews() {
        initRecyclerView();
        initDrawer();
        initCategoryFragment();
        // priceAscending is set to the opposite of the wanted order because updateSortTabs(2)
        // flips it. For example, sortType 3 sets it to true, the flip makes it false, and sortType
        // ends up 3 again.
        if (sortType == 2 || sortType == 3) {
            priceAscending = sortType == 3;
            updateSortTabs(2);
        } else {
            updateSortTabs(sortType);
        }
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_category://最新选项
                sortType = 0;
                updateSortTabs(sortType);
                break;

            case R.id.tv_sell://销量选项
                sortType = 1;
                updateSortTabs(sortType);
                break;
            case R.id.tv_price://价格选项
                // sortType is not set here; updateSortTabs(2) sets it from the flipped direction.
                updateSortTabs(2);
                break;
            case R.id.tv_type://分类选项
                if (fromSearch) {
                    // From search, the integer 1 is posted on EventBus and the method returns
                    // without touching the drawer.
                    EventBus.getDefault().post(1);
                    return;
                }
                // The null check covers clicks after reset has cleared the field.
                if (mDrawerLayout != null) {
                    if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                        mDrawerLayout.closeDrawers();
                    } else {
                        mDrawerLayout.openDrawer(GravityCompat.END);
                    }
                }
                break;
        }
    }

    void onBackTop() {
        // The checks keep this from failing after reset or before the list is bound.
        if (mRecycleView != null && mRecycleView.getRecyclerView() != null) {
            mRecycleView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    private void updateSortTabs(int position) {
        switch (position) {
            // The default branch covers sortType 0 and any unknown value, and always selects the
            // newest tab.
            default:
                mTvNewest.setEnabled(false);
                mTvSellNum.setEnabled(true);
                mTvNewest.setTextColor(getResources().getColor(R.color.main_pink));
                mTvSellNum.setTextColor(getResources().getColor(R.color.text_dark));
                mTvPrice.setTextColor(getResources().getColor(R.color.text_dark));
                mTvNewest.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowSelectedDrawable, null);
                mTvSellNum.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDefaultDrawable, null);
                mTvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, priceDefaultDrawable, null);
                break;
            case 1:
                mTvNewest.setEnabled(true);
                // The active tab is disabled so tapping it again does not reload; the price tab is
                // never disabled, because each tap reverses its order.
                mTvSellNum.setEnabled(false);
                mTvNewest.setTextColor(getResources().getColor(R.color.text_dark));
                mTvSellNum.setTextColor(getResources().getColor(R.color.main_pink));
                mTvPrice.setTextColor(getResources().getColor(R.color.text_dark));
                mTvSellNum.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowSelectedDrawable, null);
                mTvNewest.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDefaultDrawable, null);
                mTvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, priceDefaultDrawable, null);
                break;
            case 2://价格选项
                mTvNewest.setEnabled(true);
                mTvSellNum.setEnabled(true);
                // For example, starting from false, the first tap gives ascending (sortType 2),
                // the next gives descending (sortType 3), and so on alternating.
                priceAscending = !priceAscending;
                sortType = priceAscending ? 2 : 3;
                mTvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, (priceAscending ? priceAscDrawable : priceDescDrawable), null);
                mTvSellNum.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDefaultDrawable, null);
                mTvNewest.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDefaultDrawable, null);
                mTvNewest.setTextColor(getResources().getColor(R.color.text_dark));
                mTvSellNum.setTextColor(getResources().getColor(R.color.text_dark));
                mTvPrice.setTextColor(getResources().getColor(R.color.main_pink));
                break;
        }
        // Every tab change reloads the list, including the call made from initViews when the view
        // is created.
        onRefresh();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // controller is set in onCreate; without it the spinner is just stopped and no page is
        // requested.
        if (controller != null) {
            mRecycleView.getSwipeToRefresh().setRefreshing(true);
            controller.loadNextPage();
        } else {
            mRecycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    public void onListLoaded(CommodityListModel model) {
        // Both progress indicators are cleared before the model is checked, so they stop on every
        // response.
        mRecycleView.getSwipeToRefresh().setRefreshing(false);
        mRecycleView.hideMoreProgress();
        // The adapter is attached lazily on the first response or failure, not in
        // initRecyclerView.
        if (mRecycleView.getAdapter() == null) {
            mRecycleView.setAdapter(adapter);
        }
        // Page one means a fresh load, so old items are cleared before the model is checked; a
        // failed first page therefore leaves the list empty.
        if (controller.getCurrentPage() == 1) {
            adapter.clearItems();
        }
        if (model != null) {
            // Each failure branch shows the server's message if there is one and the default text
            // otherwise; a null model always gets the default text.
            if (model.success) {
                if (model.info != null) {
                    appendCommodities(model.info.commodityList);
                } else {
                    String msg = getString(R.string.request_failed_default);
                    if (model.message != null) {
                        msg = model.message;
                    }
                    ToastHelper.show(getActivity(), msg);
                }

            } else {
                String msg = getString(R.string.request_failed_default);
                if (model.message != null) {
                    msg = model.message;
                }
                ToastHelper.show(getActivity(), msg);
            }
        } else {
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }
    }

    @Override
    public void onLoadFailed() {
        // Cleans up like the success path but keeps the existing items and shows only the default
        // failure text.
        if (mRecycleView.getAdapter() == null) {
            mRecycleView.setAdapter(adapter);
        }
        mRecycleView.hideMoreProgress();
        mRecycleView.getSwipeToRefresh().setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.request_failed_default);

    }

    private void appendCommodities(ArrayList<CommodityDetail> list) {
        // A non-empty page appends and clears the loading-more flag. An empty page sets the flag,
        // which holds back further more-requests. A null list changes nothing.
        if (list != null) {
            if (list.size() > 0) {
                adapter.addItems(list);
                mRecycleView.setLoadingMore(false);
            } else {
                mRecycleView.setLoadingMore(true);
            }
        }
    }

    public void onEvent(DrawerOpenOrCloseEvent event) {
        if (event != null && mDrawerLayout != null) {
            // isClose is checked first, so an event with both flags set closes the drawer, and a
            // close request does nothing if the drawer is already shut.
            if (event.isClose) {
                if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                }
            } else if (event.isOpen) {
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-start and page-end analytics calls pair up across resume and pause, using the same
        // TAG.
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
            // Clears the controller's reference back to this fragment before the fragment goes
            // away.
            controller.setListener(null);
        }
        EventBus.getDefault().unregister(this);
    }


}
