/*
 * Shows the home screen as a pull-to-refresh list of header sections followed by a special-sale
 * block and a flash-sale block. requestHomeData builds params from shared preferences and hands
 * them to HomeController. Its listener fills the adapter's header sections and then always chains
 * a HomeSaleController request, whose listener fills the two sale blocks and their tab labels.
 * Scroll callbacks fade the toolbar, show the sticky tab strip past the header and switch the
 * selected tab, saving scroll positions that the tab click handlers later scroll back to. Views
 * are injected in onCreateView before onViewCreated wires the list, and are reset in onDestroyView
 * after both network listeners are detached.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.HomeAdapter;
import com.ixvonor.rongyiguang.adapter.OnRecyclerViewClickListener;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.FloatAd;
import com.ixvonor.rongyiguang.bean.SpecialSale;
import com.ixvonor.rongyiguang.event.UpdateHomeScrollerEvent;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.HomeModel;
import com.ixvonor.rongyiguang.model.HomeSaleListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.home.HomeController;
import com.ixvonor.rongyiguang.network.controller.home.HomeSaleController;
import com.ixvonor.rongyiguang.param.HomeParam;
import com.ixvonor.rongyiguang.ui.BrandDetailActivity;
import com.ixvonor.rongyiguang.ui.CaptureActivity;
import com.ixvonor.rongyiguang.ui.CommodityAdvertListActivity;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.ui.CommoditySearchActivity;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;
import com.ixvonor.rongyiguang.view.HeightLinearLayoutManager;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Overrides the getLayoutId and loadData hooks of BaseViewPagerFragment, and uses its TAG for
 * logging and analytics.
 */
public class HomeFragment extends BaseViewPagerFragment {

    /**
     * Package-private so that the injector in the same package can assign it; set in onCreateView
     * and nulled in onDestroyView, like the other view fields.
     */
    FixedRecyclerView productRecycler;

    /**
     * Hidden until the list has scrolled past the header items; it holds the two tab views.
     */
    LinearLayout saleLabelLayout; // 特价商品label提示

    /**
     * Created in setUpRecyclerView and written by both network listeners, which replace or clear
     * its sections.
     */
    HomeAdapter adapter;

    /**
     * Created once in onCreate and kept across view recreation; requestHomeData passes it fresh
     * params through setParam, and results come back through homeListener.
     */
    private HomeController homeController;
    private HomeSaleController homeSaleController;

    /**
     * Provides the header height (getItemsHeight) and the per-row height (getIndexItemHeight) on
     * which all the scroll-position math here is based; both listeners keep its item count in step
     * with the adapter's item offset.
     */
    HeightLinearLayoutManager layoutManager;

    ImageView logoImage;
    SwipeRefreshLayout swipeRefreshLayout;

    TextView specialSaleText;
    View specialSaleIndicator;
    TextView flashSaleText;
    View flashSaleIndicator;

    /**
     * Re-read from preferences on each requestHomeData and reused by buildHomeSaleParam, so a sale
     * request uses the city of the last home request.
     */
    private String cityId;

    /**
     * buildHomeParam trims this field in place, so the trimmed name is what later calls see.
     */
    private String cityName;

    /**
     * Handed in by the host through setToolbar or an UpdateHomeScrollerEvent; while it is null,
     * the scroll callbacks leave the toolbar alone.
     */
    Toolbar toolbar;

    /**
     * Base-class hook that starts the same home request as onActivityCreated and pull-to-refresh.
     */
    @Override
    protected void loadData() {
        LogUtils.d(TAG, "onInitData --> ");
        requestHomeData();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_another;
    }

    /**
     * Runs after onViewCreated, so the adapter and views that the result listener touches already
     * exist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d(TAG, "onActivityCreated --> ");
        requestHomeData();
    }

    /**
     * Injects the view fields from the inflated root before returning, so that setUpRecyclerView
     * in onViewCreated finds them non-null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d(TAG, "onCreateView --> ");
        ButterKnife.inject(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The listeners are set again because onDestroyView detached them; without this, results that
     * arrive after the view is rebuilt would not reach the new views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.d(TAG, "onViewCreated --> ");
        setUpRecyclerView();
        if (homeController != null) {
            homeController.setListener(homeListener);
        }
        if (homeSaleController != null) {
            homeSaleController.setListener(homeSaleListener);
        }
    }


    /**
     * Registers with EventBus for the fragment's whole life, paired with unregister in onDestroy;
     * the two controllers are created here once, so they outlive view recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate --> ");
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true);
        EventBus.getDefault().register(this);

        // 网络请求器
        homeController = new HomeController(homeListener);
        homeSaleController = new HomeSaleController(homeSaleListener);
    }

    /**
     * Wires pull-to-refresh to requestHomeData and load-next to loadNextPage. It then creates the
     * layout manager and adapter, and installs the tab and scroll handlers; the handlers share the
     * scroll and selection fields declared below.
     */
    private void setUpRecyclerView() {
        LogUtils.d(TAG, "setUpRecycleView --> mRvProduct = " + productRecycler);
        swipeRefreshLayout.setColorSchemeResources(R.color.list_refresh_1, R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestHomeData();
            }
        });
        // The recycler calls this when it wants the next page.
        productRecycler.setLoadNextListener(new FixedRecyclerView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                loadNextPage();
            }
        });

        layoutManager = new HeightLinearLayoutManager(getActivity());
        productRecycler.setLayoutManager(layoutManager);

        adapter = new HomeAdapter(getActivity());
        adapter.setRefreshLayout(swipeRefreshLayout);
        // Position 0 picks the special-sale block and any other position picks the flash-sale
        // block; each branch does nothing while its list is empty.
        adapter.setOnItemClickListener(new OnRecyclerViewClickListener() {
            @Override
            public void onItemClick(int position) {
                // first title
                if (position == 0) {
                    if (specialSales != null && specialSales.size() > 0) {
                        specialSaleSelected = true;
                        flashSaleSelected = false;

                        if (!adapter.isSpecialSaleEnabled()) {
                            adapter.setSpecialSaleEnabled(true);
                            // With the special rows back above the flash rows, the saved flash
                            // position needs no extra offset.
                            flashSaleOffsetPending = false;
                        }
                    }
                } else {
                    if (flashSales != null && flashSales.size() > 0) {
                        flashSaleSelected = true;
                        specialSaleSelected = false;

                        // Hiding the special rows moves the flash rows up by specialSaleCount
                        // rows. flashSaleOffsetPending makes the next showFlashSale add
                        // specialSaleCount * indexItemHeight to flashSaleScrollY once, for example
                        // 5 rows of 300 px add 1500.
                        adapter.setSpecialSaleEnabled(false);
                        flashSaleOffsetPending = true;
                    }
                }
            }
        });
        productRecycler.setAdapter(adapter);

        productRecycler.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {

            // Previous scrollY, used to detect upward scrolling. It is reset to 0 on each touch
            // down and on each up or cancel, so the first callback of a gesture never counts as
            // moving up.
            private int lastScrollY;

            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                // Below 200 px the toolbar is opaque and shows the gradient. From 200 px it turns
                // solid main_pink with alpha scrollY / 700, for example 200 gives about 0.29, 350
                // gives 0.5 and 700 gives 1.
                if (toolbar != null) {
                    if (scrollY < 200) {
                        toolbar.setAlpha(1f);
                        applyToolbarGradient();
                    } else {
                        toolbar.setBackgroundColor(getResources().getColor(R.color.main_pink));
                        toolbar.setAlpha(scrollY / 700f);
                    }
                }


                // 特价商品/活动商品tab处理
                if (scrollY > layoutManager.getItemsHeight() - Utils.dip2px(getActivity(), 114.0F)) {
                    if (specialSaleSelected) {
                        specialSaleScrollY = scrollY;
                    }
                    if (flashSaleSelected) {
                        flashSaleScrollY = scrollY;
                    }
                } else {
                    specialSaleScrollY = 0;
                    flashSaleScrollY = 0;
                }

                // show label layout
                if (layoutManager.getItemsHeight() > 0 && productRecycler.getCurrentScrollY() >= layoutManager.getItemsHeight() - Utils.dip2px(getActivity(), 114.0F)) {
                    saleLabelLayout.setVisibility(View.VISIBLE);
                } else {
                    saleLabelLayout.setVisibility(View.GONE);
                }

                // The flash block begins at T + indexItemHeight * specialSaleCount, for example
                // 1658 + 5 * 300 = 3158. Above that point, and while the special rows are shown,
                // the special tab is selected.
                if (adapter.isSpecialSaleEnabled() && scrollY < layoutManager.getItemsHeight() + layoutManager.getIndexItemHeight() * adapter.getSpecialSaleCount() - Utils.dip2px(getActivity(), 114.0F)) {
                    selectSpecialSaleTab();
                }

                // 滑过特价商品后选中限时特卖
                if (layoutManager.findFirstCompletelyVisibleItemPosition() >= adapter.getItemOffset() + adapter.getSpecialSaleCount()
                        && scrollY > layoutManager.getItemsHeight() + layoutManager.getIndexItemHeight() * adapter.getSpecialSaleCount() - Utils.dip2px(getActivity(), 114.0F)) {
                    selectFlashSaleTab();
                }

                // When scrolling upward with the special block off, it is turned back on once
                // findFirstCompletelyVisibleItemPosition() equals itemOffset + 1.
                if (scrollY > 0 && lastScrollY > scrollY) {
                    if (!adapter.isSpecialSaleEnabled() && layoutManager.findFirstCompletelyVisibleItemPosition() == adapter.getItemOffset() + 1) {
                        adapter.setSpecialSaleEnabled(true);
                    }
                }

                // Updated last, so the next callback compares against this scroll.
                lastScrollY = scrollY;

            }

            @Override
            public void onDownMotionEvent() {
                lastScrollY = 0;
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                lastScrollY = 0;
            }
        });
    }

    /**
     * The last scrollY past T seen while each tab was selected, or 0 while the list is above T;
     * showSpecialSale and showFlashSale use these to bring each tab back to where it was left.
     */
    int specialSaleScrollY;
    int flashSaleScrollY;

    /**
     * Every assignment sets the two flags as a pair, so exactly one of them is true at any time;
     * the special tab starts selected.
     */
    boolean specialSaleSelected = true;
    boolean flashSaleSelected = false;
    /**
     * Set only by the flash branch of the item click; cleared when showFlashSale consumes it or
     * when an item click re-enables the special rows.
     */
    boolean flashSaleOffsetPending = false;

    /**
     * Click handler for the special tab, wired by the injector. It selects the tab, shows the
     * special rows again if they were hidden, and then scrolls relative to the current position.
     */
    void showSpecialSale() {

        // 没有特价商品不处理
        if (specialSales == null || specialSales.size() <= 0) {
            return;
        }
        selectSpecialSaleTab();

        if (!adapter.isSpecialSaleEnabled()) {
            adapter.setSpecialSaleEnabled(true);
        }

        int listPositionY = layoutManager.getItemsHeight();

        int scrollerLayoutTopY = Utils.dip2px(getActivity(), 114.0F);
        // Read once before any scrollBy, so each delta below is measured from this position.
        int recyclerScrollY = productRecycler.getCurrentScrollY();

        // 特价商品至活动商品间存在,不包含活动商品
        if (specialSaleScrollY >= listPositionY - scrollerLayoutTopY && specialSaleScrollY < listPositionY + layoutManager
                .getIndexItemHeight() * adapter.getSpecialSaleCount() - scrollerLayoutTopY) {
            // The saved position lies inside the special block, in [T, T + rows * height). When
            // the list sits exactly on either saved position, it scrolls to specialSaleScrollY
            // itself; otherwise the target is 114 dp higher. For example, saved 2000 and current
            // 1500 with 342 px give scrollBy(158).
            if (flashSaleScrollY == recyclerScrollY || specialSaleScrollY == recyclerScrollY) {
                productRecycler.scrollBy(0, specialSaleScrollY - recyclerScrollY);
            } else {
                productRecycler.scrollBy(0, specialSaleScrollY - scrollerLayoutTopY - recyclerScrollY);
            }
        } else {
            // A saved position outside the block, including 0, goes to T instead, but only once
            // the header has a height. For example, itemsHeight 2000 and current 500 give
            // scrollBy(1158), which ends at 1658.
            if (layoutManager.getItemsHeight() > 0) {
                productRecycler.scrollBy(0, listPositionY - scrollerLayoutTopY - recyclerScrollY);
            }
        }

    }

    /**
     * Sets the flags and restyles both tabs in one step (colour, icon and indicator), mirroring
     * selectFlashSaleTab; the scroll callback may call it on every scroll event.
     */
    final void selectSpecialSaleTab() {

        specialSaleSelected = true;
        flashSaleSelected = false;

        // 选中特价商品
        specialSaleText.setTextColor(getActivity().getResources().getColor(R.color.main_pink));
        specialSaleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.special_sale_icon_selected, 0, 0, 0);
        specialSaleIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.main_pink));

        // 不选中活动商品
        flashSaleText.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
        flashSaleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flash_sale_icon_normal, 0, 0, 0);
        flashSaleIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.white_bg));
    }


    /**
     * Click handler for the flash tab, wired by the injector; it works like showSpecialSale but
     * aims at the flash block.
     */
    void showFlashSale() {

        // 没有活动商品不进行处理
        if (flashSales == null || flashSales.size() <= 0) {
            return;
        }
        selectFlashSaleTab();

        int listPositionY = layoutManager.getItemsHeight();
        int scrollerLayoutTopY = Utils.dip2px(getActivity(), 114.0F);
        int recyclerScrollY = productRecycler.getCurrentScrollY();
        int indexItemHeight = layoutManager.getIndexItemHeight();

        // Adds the height of the hidden special rows once after an item click hid them, and then
        // clears the flag, so repeated clicks do not add it again.
        if (flashSaleOffsetPending) {
            flashSaleScrollY = flashSaleScrollY + adapter.getSpecialSaleCount() * indexItemHeight;
            flashSaleOffsetPending = false;
        }

        // If the saved position is above T (for example 0, never scrolled there), the list goes to
        // the start of the flash block. With T 1658, 5 rows of 300 and current 0, the special rows
        // shown give scrollBy(3158), and hidden rows give scrollBy(1658).
        if (flashSaleScrollY < listPositionY - scrollerLayoutTopY) {
            if (adapter.isSpecialSaleEnabled()) {
                productRecycler.scrollBy(0, listPositionY + indexItemHeight * adapter.getSpecialSaleCount() - scrollerLayoutTopY - recyclerScrollY);
            } else {
                productRecycler.scrollBy(0, listPositionY - scrollerLayoutTopY - recyclerScrollY);
            }
        } else {
            // Same exact-or-114-dp rule as in showSpecialSale, applied to flashSaleScrollY.
            if (specialSaleScrollY == recyclerScrollY || flashSaleScrollY == recyclerScrollY) {
                productRecycler.scrollBy(0, flashSaleScrollY - recyclerScrollY);
            } else {
                productRecycler.scrollBy(0, flashSaleScrollY - scrollerLayoutTopY - recyclerScrollY);
            }
        }

    }


    /**
     * Mirror of selectSpecialSaleTab with the roles swapped.
     */
    final void selectFlashSaleTab() {

        specialSaleSelected = false;
        flashSaleSelected = true;

        // 选中活动商品
        flashSaleText.setTextColor(getActivity().getResources().getColor(R.color.main_pink));
        flashSaleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flash_sale_icon_selected, 0, 0, 0);
        flashSaleIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.main_pink));

        // 不选中特价商品
        specialSaleText.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
        specialSaleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.special_sale_icon_normal, 0, 0, 0);
        specialSaleIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.white_bg));
    }

    /**
     * Applies the scroll callback's toolbar rule using getCurrentScrollY, so a toolbar handed over
     * by an event matches the list position without waiting for a scroll.
     */
    public void updateToolbar() {

        LogUtils.d(TAG, "updateToolbar --> ");
        LogUtils.d(TAG, "updateToolbar --> mToolBar = " + toolbar);
        LogUtils.d(TAG, "updateToolbar --> mRvProduct = " + productRecycler);
        if (toolbar != null && productRecycler != null) {
            if (productRecycler.getCurrentScrollY() < 200) {
                toolbar.setAlpha(1f);
                applyToolbarGradient();
            } else {
                toolbar.setBackgroundColor(getResources().getColor(R.color.main_pink));
                toolbar.setAlpha(productRecycler.getCurrentScrollY() / 700f);
            }
        }
    }

    /**
     * Black at alpha 0x99 at the top, fading to fully transparent at the bottom.
     */
    final void applyToolbarGradient() {
        // Apply drawable
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x99000000, 0x00000000});
        toolbar.setBackgroundDrawable(gd);
    }

    /**
     * Reads the city from preferences, with a default name when none is stored, and sends only the
     * home request; the sale request is chained from homeListener after this one finishes, whether
     * it succeeds or fails.
     */
    public void requestHomeData() {
        cityName = SharedPreferencesHelper.getInstance().getString("chooseCity", "\u4e0a\u6d77");
        cityId = SharedPreferencesHelper.getInstance().getString("chooseCityId");
        if (homeController != null) {
            homeController.setParam(buildHomeParam());
        }
    }

    /**
     * If cityName contains the marker character, it is cut to the part before the first occurrence
     * and written back to the field; for example "AB" + marker + "C" becomes "AB".
     */
    private HomeParam buildHomeParam() {
        HomeParam param = new HomeParam();
        param.cityId = cityId;
        if (StringHelper.isNotEmpty(cityName) && cityName.contains("\u5e02"))
            cityName = cityName.split("\u5e02")[0];

        param.cityName = cityName;
        param.jsessionid = SharedPreferencesHelper.getInstance().getString("jsessionid");
        param.version = "6.7.1";
        param.longitude = SharedPreferencesHelper.getInstance().getString("locationLongitude");
        param.latitude = SharedPreferencesHelper.getInstance().getString("locationLatitude");
        return param;
    }


    /**
     * Called only from homeListener, on success and on failure alike.
     */
    final void requestHomeSale() {
        if (homeSaleController != null) {
            homeSaleController.setParam(buildHomeSaleParam());
        }
    }

    /**
     * Same city handling as buildHomeParam, but without version or location fields; it reuses the
     * cityId and cityName from the last requestHomeData.
     */
    private HomeParam buildHomeSaleParam() {
        HomeParam param = new HomeParam();
        param.cityId = cityId;
        if (StringHelper.isNotEmpty(cityName) && cityName.contains("\u5e02"))
            cityName = cityName.split("\u5e02")[0];

        param.cityName = cityName;
        param.jsessionid = SharedPreferencesHelper.getInstance().getString("jsessionid");
        return param;
    }

    /**
     * Turns off the recycler's load-next trigger.
     */
    final void loadNextPage() {
        productRecycler.setLoadingEnable(false);
    }


    /**
     * On each result it stops both loading indicators and starts the sale request. When meta.errno
     * is 0 and data is present, it replaces every header section, or clears any that is missing or
     * empty, so a refresh never keeps stale sections.
     */
    private UiDisplayListener<HomeModel> homeListener = new UiDisplayListener<HomeModel>() {

        @Override
        public void onDataLoaded(HomeModel model) {
            onSuccessDisplay(model);
        }

        private void onSuccessDisplay(final HomeModel model) {
            swipeRefreshLayout.setRefreshing(false);
            productRecycler.setLoading(false);

            //获取数据之后再进行一次特卖商品查询
            requestHomeSale();

            LogUtils.d(TAG, "onSuccessDisplay --> mRvProduct = " + productRecycler);

            if (model != null && (model.meta != null && model.meta.errno == 0) && model.result.data != null) {
                // banner
                if (model.result.data.banner != null && model.result.data.banner.size() > 0) {
                    adapter.setBanner(model.result.data.banner);
                } else {
                    adapter.clearBanners();
                }
                // nav
                if (model.result.data.quickEntries != null) {
                    adapter.setQuickEntries(model.result.data.quickEntries);
                } else {
                    adapter.clearQuickEntries();
                }
                // 头条
                if (model.result.data.hotHeadline != null && model.result.data.hotHeadline.size() > 0) {
                    adapter.setHotHeadlines(model.result.data.hotHeadline);
                } else {
                    adapter.clearHotHeadlines();
                }
                // 每日必抢
                if (model.result.data.dailySale != null && model.result.data.dailySale.dailySaleList != null && model.result.data.dailySale.dailySaleList.size() > 0) {
                    adapter.setDailySale(model.result.data.dailySale);
                } else {
                    adapter.clearDailySale();
                }
                // 申购试玩
                if (model.result.data.benefit != null && model.result.data.benefit.benefitList != null && model.result.data.benefit.benefitList.size() > 0) {
                    adapter.setBenefit(model.result.data.benefit);
                } else {
                    adapter.clearBenefit();
                }
                // 同城精选
                if (model.result.data.couponRecommend != null && model.result.data.couponRecommend.size() > 0) {
                    adapter.setCoupons(model.result.data.couponRecommend);
                } else {
                    adapter.clearCoupons();
                }

                // A missing float ad hides the logo, so an ad from an earlier load does not stay
                // on screen.
                if (model.result.data.floatAd != null) {
                    showFloatAd(model.result.data.floatAd);
                } else {
                    logoImage.setVisibility(View.GONE);
                }
            }
            // Runs on every result, including responses that fail the checks above, so the layout
            // manager's item count follows the adapter's item offset.
            layoutManager.setItemCount(adapter.getItemOffset());
        }

        // The sections keep their earlier content; only the refresh spinner stops, and the sale
        // request still follows.
        @Override
        public void onLoadFailed() {
            swipeRefreshLayout.setRefreshing(false);
            //当首页请求失败的时候再进行一次特卖商品查询
            requestHomeSale();
        }
    };

    /**
     * Used only for the emptiness checks in the tab handlers; the adapter holds what is displayed.
     */
    ArrayList<SpecialSale> specialSales = new ArrayList<>();
    ArrayList<SpecialSale> flashSales = new ArrayList<>();

    /**
     * Expects the special block at result.data index 0 and the flash block at index 1. Each
     * block's title goes to the adapter and to its tab, with a string resource used when the title
     * is empty. Its list replaces that section, or clears it when empty.
     */
    private UiDisplayListener<HomeSaleListModel> homeSaleListener = new UiDisplayListener<HomeSaleListModel>() {


        @Override
        public void onDataLoaded(HomeSaleListModel model) {
            onSuccessDisplay(model);
        }

        private void onSuccessDisplay(final HomeSaleListModel model) {
            swipeRefreshLayout.setRefreshing(false);
            productRecycler.setLoading(false);

            if (model != null && (model.meta != null && model.meta.errno == 0)) {

                // specialSale
                if (model.result != null && model.result.data != null && model.result.data.size() > 0) {

                    adapter.setSpecialSaleTitle(model.result.data.get(0).title);    // title
                    if (StringHelper.isNotEmpty(model.result.data.get(0).title))
                        specialSaleText.setText(model.result.data.get(0).title);
                    else
                        specialSaleText.setText(R.string.home_special_sale);

                    // Clears the section before setting it so that it is replaced rather than
                    // added to, then updates the layout manager's item count and index from the
                    // adapter's new item offset.
                    if (model.result.data.get(0) != null && model.result.data.get(0).contentListDetailVOList != null && model.result.data.get(0).contentListDetailVOList.size() > 0) {
                        adapter.clearSpecialSaleData();
                        specialSales.clear();
                        adapter.setSpecialSaleData(model.result.data.get(0));
                        specialSales = model.result.data.get(0).contentListDetailVOList;

                        layoutManager.setItemCount(adapter.getItemOffset());
                        layoutManager.setIndex(adapter.getItemOffset() + 1);
                    } else {
                        specialSales.clear();
                        adapter.clearSpecialSaleData();
                    }

                    // flashSale
                    if (model.result.data.size() > 1) {
                        adapter.setFlashBuyTitle(model.result.data.get(1).title);
                        if (StringHelper.isNotEmpty(model.result.data.get(1).title))
                            flashSaleText.setText(model.result.data.get(1).title);
                        else
                            flashSaleText.setText(R.string.home_flash_sale);
                        if (model.result.data.get(1) != null && model.result.data.get(1).contentListDetailVOList != null && model.result.data.get(1).contentListDetailVOList.size() > 0) {
                            adapter.clearFlashBuyData();
                            flashSales.clear();
                            adapter.setFlashBuyData(model.result.data.get(1));
                            flashSales = model.result.data.get(1).contentListDetailVOList;
                        } else {
                            flashSales.clear();
                            adapter.clearFlashBuyData();
                        }
                    } else {
                        flashSales.clear();
                        adapter.clearFlashBuyData();
                    }
                } else {
                    // With no blocks at all, both sections and both lists are emptied, so the tab
                    // handlers ignore clicks.
                    specialSales.clear();
                    flashSales.clear();
                    adapter.clearFlashBuyData();
                    adapter.clearSpecialSaleData();
                }
            }
        }

        @Override
        public void onLoadFailed() {
            // The sale sections keep their earlier content.
            swipeRefreshLayout.setRefreshing(false);

        }
    };

    /**
     * Stops repeated menu taps from opening the scanner twice; it is cleared in onResume.
     */
    private boolean scanPending = false;

    /**
     * Shows the floating logo with the ad picture, or the default drawable when the picture is
     * empty or fails to load, and routes clicks by ad.type. Types 1 to 5 and 8 open a detail
     * screen with typeVal as the id; 6 and 7 load an article through the adapter; 9 opens typeVal
     * as a URL; 11 passes both the picture and the id. Each route carries the ClickLog.
     */
    final void showFloatAd(final FloatAd ad) {
        if (ad != null) {
            logoImage.setVisibility(View.VISIBLE);
            if (StringHelper.isNotEmpty(ad.adPic)) {
                Picasso.with(getActivity())
                        .load(ad.adPic)
                        .placeholder(R.drawable.find_shop_category_default)
                        .error(R.drawable.find_shop_category_default)
                        .into(logoImage);
            } else {
                logoImage.setImageResource(R.drawable.find_shop_category_default);
            }

            // The listener captures this ad; a later showFloatAd call replaces it.
            logoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    //运营统计打点参数
                    ClickLog clickLog = new ClickLog();
                    clickLog.page = "Home";
                    clickLog.forum = "Float";
                    clickLog.type = ad.type;
                    clickLog.content = ad.typeVal;
                    intent.putExtra("logs", clickLog);

                    // A type not listed here does nothing when clicked.
                    switch (ad.type) {
                        case "1":
                            //商城
                            intent.setClass(getActivity(), MallDetailActivity.class);
                            intent.putExtra("id", ad.typeVal);
                            startActivity(intent);
                            break;
                        case "2":
                            //商家
                            intent.setClass(getActivity(), ShopDetailActivity.class);
                            intent.putExtra("id", ad.typeVal);
                            startActivity(intent);
                            break;
                        case "3":
                            //品牌
                            intent.setClass(getActivity(), BrandDetailActivity.class);
                            intent.putExtra("id", ad.typeVal);
                            startActivity(intent);
                            break;
                        case "4":
                            //商品
                            intent.setClass(getActivity(), CommodityDetailActivity.class);
                            intent.putExtra("id", ad.typeVal);
                            startActivity(intent);
                            break;
                        case "5":
                            // 团购券
                            intent.setClass(getActivity(), GroupCouponDetailActivity.class);
                            intent.putExtra("id", ad.typeVal);
                            startActivity(intent);
                            break;
                        case "6":
                            //文章
                            adapter.loadArticleInfo(ad.typeVal, clickLog);
                            break;
                        case "7":
                            //活动
                            adapter.loadArticleInfo(ad.typeVal, clickLog);
                            break;
                        case "8":
                            //普通优惠券
                            intent.setClass(getActivity(), CouponDetailActivity.class);
                            intent.putExtra("id", ad.typeVal);
                            startActivity(intent);
                            break;
                        case "9":
                            //webview
                            intent.setClass(getActivity(), WebDetailActivity.class);
                            intent.putExtra("url", ad.typeVal);
                            startActivity(intent);
                            break;
                        case "11":
                            intent.setClass(getActivity(), CommodityAdvertListActivity.class);
                            intent.putExtra("data", ad.adPic);
                            intent.putExtra("id", ad.typeVal);
                            startActivity(intent);
                            break;
                    }
                }
            });
        } else {
            logoImage.setVisibility(View.GONE);
        }
    }

    /**
     * Starts analytics page tracking; scanPending resets so the scanner can open again after
     * returning.
     */
    @Override
    public void onResume() {
        super.onResume();
        scanPending = false;
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_home, menu);
    }

    /**
     * The QR item opens the scanner at most once until the next onResume, and returns true even
     * when the launch is skipped; the search item opens search every time.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_qr_code) {
            if (!scanPending) {
                scanPending = true;
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            return true;
        } else if (R.id.action_search == id) {
            Intent intent = new Intent(getActivity(), CommoditySearchActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // 处理EventBus消息
    public void onEvent(String msg) {
        // EventBus calls this for posted Strings; both "collection" and "userAddBuyerAction"
        // trigger a full home reload, and any other string is ignored.
        if (StringHelper.isNotEmpty(msg)) {
            if ("collection".equals(msg)) {
                requestHomeData();
            } else if ("userAddBuyerAction".equals(msg)) {
                requestHomeData();
            }
        }
    }

    /**
     * Takes the toolbar carried by the event and matches it to the current scroll; a null event or
     * toolbar keeps the current one.
     */
    public void onEvent(UpdateHomeScrollerEvent event) {
        if (event != null) {
            if (event.toolBar != null) {
                toolbar = event.toolBar;
                updateToolbar();
            }
        }
    }

    /**
     * Detaches the network listeners so that results arriving late do not reach a destroyed
     * fragment, and unregisters from EventBus to pair with onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (homeController != null) {
            homeController.setListener(null);
        }
        if (adapter != null) {
            adapter.startBannerAutoScroll();
            adapter.onDestroy();
        }

        if (homeSaleController != null)
            homeSaleController.setListener(null);

        EventBus.getDefault().unregister(this);
    }

    /**
     * The listeners are detached before the views are nulled, because both listeners use view
     * fields; onViewCreated attaches them again when the view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (homeController != null) {
            homeController.setListener(null);
        }
        if (homeSaleController != null) {
            homeSaleController.setListener(null);
        }
        //清理View的引用
        ButterKnife.reset(this);
    }
}
