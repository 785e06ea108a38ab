/*
 * Shows a commodity browsing screen: a tab strip with an "all" tab plus one tab per category, each
 * backed by a ShoppingCommodityFragment, an end-side drawer that hosts a category picker, and a
 * drop-down brand popup fed by a paged brand search. Categories arrive as a CommodityCategoryModel
 * through EventBus, which builds the fragments and pager; CategoryEvent and DrawerOpenOrCloseEvent
 * from the drawer change the sort or category and open or close it. The fields currentPosition,
 * sortBy, brandId and mCategoryId hold the current filter and are shared by the pager listener,
 * the event handlers and the brand clicks, while brand searches are always keyed on mCategoryId.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.OnRecyclerViewClickListener;
import com.ixvonor.rongyiguang.adapter.ShoppingBrandAdapter;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.BrandWall;
import com.ixvonor.rongyiguang.bean.CategoryEvent;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.CommodityCategory;
import com.ixvonor.rongyiguang.event.CommodityFilterEvent;
import com.ixvonor.rongyiguang.event.DrawerOpenOrCloseEvent;
import com.ixvonor.rongyiguang.fragment.brand.BrandCategoryFragment;
import com.ixvonor.rongyiguang.fragment.commodity.ShoppingCommodityFragment;
import com.ixvonor.rongyiguang.model.CommodityCategoryModel;
import com.ixvonor.rongyiguang.model.ShoppingSelectBrandModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.brand.ShoppingSelectBrandController;
import com.ixvonor.rongyiguang.param.ShoppingSelectBrandParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.ixvonor.rongyiguang.view.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ShoppingCommodityActivity extends BaseActionBarActivity {

    PagerSlidingTabStrip tabs;
    CustomViewPager viewPager;
    DrawerLayout mDrawerLayout;
    LinearLayout contentLayout;
    ProgressBar progressBar;
    LinearLayout layoutEmpty;
    TextView brandText;
    ImageView brandIcon;


    /**
     * Index 0 is the "all" fragment and index i + 1 belongs to categories.get(i), so a pager
     * position is also an index here.
     */
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<>();
    ArrayList<CommodityCategory> categories;
    /**
     * Pager index of the fragment that filter changes are applied to; event handlers set it before
     * moving the pager so onPageSelected sees no change.
     */
    int currentPosition = 0;
    PopupWindow brandPopup;
    SuperRecyclerView brandList;
    ShoppingSelectBrandController brandController;
    ShoppingBrandAdapter brandAdapter;
    BrandWall selectedBrand;
    String mCategoryId;
    /**
     * Either a brand id from the popup or "all"; it is null until the first brand pick, tab switch
     * or reset event.
     */
    String brandId;
    /**
     * Empty means no sort; otherwise it holds CategoryEvent.sortBy turned into a string, e.g. 2
     * becomes "2".
     */
    String sortBy = "";
    /**
     * Matched against the tag of incoming CategoryEvent and DrawerOpenOrCloseEvent so only events
     * meant for this screen are handled.
     */
    private String tag = "ShoppingCommodityActivity";

    private ClickLog clickLog;

    /**
     * Declared as a raw UiDisplayListener, so onDataLoaded receives Object and casts it to
     * ShoppingSelectBrandModel.
     */
    private UiDisplayListener<ShoppingSelectBrandModel> brandListener = new UiDisplayListener() {
        @Override
        public void onDataLoaded(Object dataModel) {
            showBrandResult((ShoppingSelectBrandModel) dataModel);
        }

        // 加载品牌数据
        public void showBrandResult(ShoppingSelectBrandModel brandModel) {
            // Both indicators are stopped because the same callback answers a pull-to-refresh
            // search and a load-more request.
            brandList.getSwipeToRefresh().setRefreshing(false);
            brandList.hideMoreProgress();
            // Attaches the shared adapter if the list has none, so results are shown even on a
            // freshly built popup list.
            if (brandList.getAdapter() == null) {
                brandList.setAdapter(brandAdapter);
            }
            if (brandModel == null || brandModel.meta == null) {
                ToastHelper.show(ShoppingCommodityActivity.this, R.string.ixvonor_toast_message);
                return;
            }
            if (brandModel.meta.errno == 0) {
                // With errno 0 but a null result, the list is left unchanged and no toast is
                // shown.
                if (brandModel.result != null) {
                    // A first-page response replaces the list instead of appending, and the
                    // adapter's current position is reset to -1.
                    if (brandController.getCurrentPage() == 1) {
                        brandAdapter.clearItems();
                        brandAdapter.setCurrentPosition(-1);
                    }

                    if (brandModel.result.data == null || brandModel.result.data.size() <= 0) {
                        // 没有更多数据
                        brandList.setLoadingMore(true);
                    } else {
                        brandAdapter.addItems(brandModel.result.data);
                        // 还有下一页
                        brandList.setLoadingMore(false);
                    }
                }
            } else {
                // Prefers the server's message and falls back to the generic toast text when it is
                // empty.
                String errorMsg = getString(R.string.ixvonor_toast_message);
                if (StringHelper.isNotEmpty(brandModel.meta.msg)) {
                    errorMsg = brandModel.meta.msg;
                }
                ToastHelper.show(ShoppingCommodityActivity.this, errorMsg);
            }
        }

        @Override
        public void onLoadFailed() {
            // Mirrors the success path: indicators stop and the adapter is attached, but existing
            // items are kept.
            brandList.getSwipeToRefresh().setRefreshing(false);
            brandList.hideMoreProgress();
            ToastHelper.show(ShoppingCommodityActivity.this, R.string.ixvonor_toast_message);

            if (brandList.getAdapter() == null) {
                brandList.setAdapter(brandAdapter);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_commodity);
        // Views must be bound before initViews, which uses mDrawerLayout, progressBar and the
        // other fields.
        ButterKnife.inject(this);
        // Registered before the category fragment is added in initViews so its category events are
        // not missed.
        EventBus.getDefault().register(this);
        initViews();

        // The controller is created after initViews because brandListener relies on brandAdapter,
        // which initViews builds.
        brandController = new ShoppingSelectBrandController(brandListener);

        // The popup and its brandList must exist before the first search, since the listener
        // dereferences brandList when results arrive.
        initBrandPopup();
        loadBrands();
    }

    private void initViews() {
        Intent intent = getIntent();

        // May be null; buildFragments then builds the "all" fragment without a log.
        clickLog = intent.getParcelableExtra("logs");

        initDrawer();
        showBrandCategoryFragment();

        // Starts in the loading state: the progress bar is not gone while the empty and content
        // layouts are, until onEvent(CommodityCategoryModel) switches them.
        ViewHelper.setGone(progressBar, false);
        ViewHelper.setGone(layoutEmpty, true);
        ViewHelper.setGone(contentLayout, true);

        brandAdapter = new ShoppingBrandAdapter(this);
        brandAdapter.setClickListener(new OnRecyclerViewClickListener() {
            @Override
            public void onItemClick(int position) {
                // A null item maps to "all", the same value the tab and reset paths use when no
                // brand is chosen.
                selectedBrand = (BrandWall) brandAdapter.getItem(position);
                if (selectedBrand != null) {
                    brandId = selectedBrand.id;
                } else {
                    brandId = "all";
                }
                // The event is posted before the current fragment is refiltered; sortBy is kept,
                // so only the brand changes.
                CommodityFilterEvent commodityFilterEvent = new CommodityFilterEvent(brandId, "");

                EventBus.getDefault().post(commodityFilterEvent);

                loadCurrentFragment();

                // Dismissing triggers the popup's dismiss listener, which restores the header text
                // colour and arrow.
                if (brandPopup != null) {
                    brandPopup.dismiss();
                }
            }
        });
    }

    /**
     * Needs categories to be loaded: mFragments must hold currentPosition, and every entry is a
     * ShoppingCommodityFragment because buildFragments adds nothing else.
     */
    final void loadCurrentFragment() {
        viewPager.setCurrentItem(currentPosition, false);
        ((ShoppingCommodityFragment) mFragments.get(currentPosition)).applyFilter(sortBy, brandId);
    }

    /**
     * The drawer stays locked closed so it cannot be swiped open; it opens only through the cart
     * menu item or a DrawerOpenOrCloseEvent, is unlocked while open so it can be swiped shut, and
     * is locked again once closed.
     */
    private void initDrawer () {
        mDrawerLayout.setDrawerShadow(R.color.drawer_shadow, Gravity.END);
        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.base_primary_dark));
        //init drawer funcation
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                //do nothings
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
    }

    private void showBrandCategoryFragment() {
        // Passes this screen's tag, the value the event handlers below compare against.
        getSupportFragmentManager().beginTransaction().replace(R.id.shopping_commodity_container, BrandCategoryFragment.newInstance(true, true, tag)).commit();
    }

    /**
     * The progress bar is hidden on every delivery; a model with at least one category rebuilds
     * all fragments, while a null or empty one shows the empty layout.
     */
    public void onEvent(CommodityCategoryModel model) {
        ViewHelper.setGone(progressBar, true);
        if (model != null && model.info != null && model.info.size() > 0) {
            categories = model.info;
            buildFragments();

            ViewHelper.setGone(layoutEmpty, true);
            ViewHelper.setGone(contentLayout, false);
        } else {
            ViewHelper.setGone(layoutEmpty, false);
            ViewHelper.setGone(contentLayout, true);
        }
    }

    private void setupViewPager(String[] tabTitles) {
        // A limit of one less than the tab count keeps every fragment alive, e.g. 4 titles give a
        // limit of 3.
        viewPager.setOffscreenPageLimit(tabTitles.length - 1);
        MallDetailPagerAdapter adapter = new MallDetailPagerAdapter(getSupportFragmentManager(), tabTitles, mFragments);
        viewPager.setAdapter(adapter);

        tabs.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        // Tabs stretch to fill the strip only when there are fewer than 4 of them.
        tabs.setShouldExpand(tabTitles.length < 4);
        tabs.setViewPager(viewPager);
        tabs.setTextColorStateListResource(R.color.tab_text_selector);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the page already at currentPosition does nothing, which is what lets
                // CategoryEvent move the pager without resetting the brand.
                if (currentPosition != position) {
                    // Position 0 is the "all" tab; position p maps to categories.get(p - 1), e.g.
                    // tab 2 uses the second category.
                    if (position >= 1) {
                        mCategoryId = categories.get(position - 1).categoryId;
                    } else {
                        mCategoryId = "all";
                    }
                    if (brandAdapter != null) {
                        brandAdapter.clearItems();
                    }
                    // Switching tabs resets the brand to "all" and reloads brands for the new
                    // category, but keeps sortBy.
                    brandId = "all";
                    ((ShoppingCommodityFragment) mFragments.get(position)).applyFilterWithCategory(sortBy, brandId, "");
                    CommodityFilterEvent commodityFilterEvent = new CommodityFilterEvent(brandId, "");
                    EventBus.getDefault().post(commodityFilterEvent);
                    currentPosition = position;
                    loadBrands();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setScrollable(true);
    }

    private void buildFragments() {
        mFragments.clear();
        if (clickLog != null) {
            // Only the "all" fragment receives the click log; the category fragments are always
            // built without one.
            mFragments.add(ShoppingCommodityFragment.newInstance("all", true, clickLog));
        } else {
            mFragments.add(ShoppingCommodityFragment.newInstanceNoLog("all", true));
        }

        // One extra slot for the "all" title, e.g. 3 categories give 4 titles.
        String[] items = new String[categories.size() + 1];
        items[0] = getString(R.string.ixvonor_all);
        for (int i = 0; i < categories.size(); i++) {
            items[i + 1] = categories.get(i).categoryName;
            mFragments.add(ShoppingCommodityFragment.newInstanceNoLog(categories.get(i).categoryId, false));
        }
        setupViewPager(items);
    }

    /**
     * Ignores null events, events with another tag and events whose isShoppingPage is false.
     */
    public void onEvent(CategoryEvent categoryEvent) {
        if (categoryEvent != null && tag.equals(categoryEvent.tag) && categoryEvent.isShoppingPage) {
            // 点击全部
            if (categoryEvent.groupIndex == -1) {
                // With the "all" group, sortBy -1 resets both sort and brand and broadcasts the
                // brand reset; any other value changes only the sort.
                if (categoryEvent.sortBy == -1) {
                    sortBy = "";
                    brandId = "all";
                    CommodityFilterEvent commodityFilterEvent = new CommodityFilterEvent(brandId, "");
                    EventBus.getDefault().post(commodityFilterEvent);
                } else {
                    sortBy = String.valueOf(categoryEvent.sortBy);
                }

                viewPager.setCurrentItem(currentPosition, false);
                ((ShoppingCommodityFragment) mFragments.get(currentPosition)).applyFilterWithCategory(sortBy, brandId, "");

                // The other fragments get the new filter without being reloaded, and are marked
                // not loaded via setLoaded(false).
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i != currentPosition) {
                        ((ShoppingCommodityFragment) mFragments.get(i)).updateFilter(sortBy, brandId, "");
                        mFragments.get(i).setLoaded(false);
                    }
                }
            } else {
                // Group g maps to tab g + 1 because tab 0 is "all", e.g. groupIndex 0 selects tab
                // 1; currentPosition is set first so onPageSelected keeps brandId.
                currentPosition = categoryEvent.groupIndex + 1;
                if (categoryEvent.sortBy != -1) {
                    sortBy = String.valueOf(categoryEvent.sortBy);
                } else {
                    sortBy = "";
                }

                viewPager.setCurrentItem(currentPosition, false);
                ((ShoppingCommodityFragment) mFragments.get(currentPosition)).applyFilterWithCategory(sortBy, brandId, categoryEvent.childCategoryId);
                // Brand searches now use the child category, so loadBrands fetches brands for it.
                mCategoryId = categoryEvent.childCategoryId;
                loadBrands();
            }
        }
    }

    public void onEvent(DrawerOpenOrCloseEvent drawerOpenOrCloseEvent) {
        if (drawerOpenOrCloseEvent != null && mDrawerLayout != null && tag.equals(drawerOpenOrCloseEvent.tag)) {
            // isClose is checked first; open only runs when isClose is false and isOpen is true.
            if (drawerOpenOrCloseEvent.isClose) {
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                }
            } else if (drawerOpenOrCloseEvent.isOpen) {
                mDrawerLayout.openDrawer(Gravity.END);
            }
        }
    }

    /**
     * Toggles the brand popup below the tab strip. Dismissing through here also drops the popup,
     * so the next toggle builds a fresh one whose list is reattached to the same brandAdapter and
     * keeps its items; a dismissal by an outside touch keeps the popup object.
     */
    void toggleBrandPopup() {
        initBrandPopup();
        if (brandPopup.isShowing()) {
            brandPopup.dismiss();
            brandPopup = null;
        } else {
            brandPopup.showAsDropDown(tabs, 0, 0);
            brandPopup.setFocusable(true);

            // Highlights the brand header while the popup is open; the dismiss listener reverts
            // it.
            brandText.setTextColor(getResources().getColor(R.color.base_blue));
            brandIcon.setImageResource(R.drawable.shopping_arrow_top);
        }
    }

    @SuppressWarnings("deprecation")
    private void initBrandPopup() {
        // Builds the popup only when none exists, so repeated calls reuse it.
        if (brandPopup == null) {
            View popupHeader = getLayoutInflater().inflate(R.layout.layout_brand_popup, null, false);
            LinearLayout empty = (LinearLayout) popupHeader
                    .findViewById(R.id.brand_wall_main_empty);
            brandList = (SuperRecyclerView) popupHeader.findViewById(R.id.brand_wall_main_grid);
            brandList.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
            brandList.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadBrands();
                }
            });
            // The second argument 1 is the threshold handed to SuperRecyclerView for triggering
            // onMoreAsked near the end of the list.
            brandList.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                    loadMoreBrands();
                }
            }, 1);

            // Tapping the empty area of the popup closes it.
            empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (brandPopup != null) {
                        brandPopup.dismiss();
                    }
                }
            });

            //适配器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            brandList.setLayoutManager(gridLayoutManager);
            brandList.setAdapter(brandAdapter);
            brandList.setBackgroundColor(getResources().getColor(R.color.ixvonor_blue));
            // The popup covers the whole window below its anchor.
            brandPopup = new PopupWindow(popupHeader, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            brandPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    brandText.setTextColor(getResources().getColor(R.color.text_color_base));
                    brandIcon.setImageResource(R.drawable.shopping_arrow_bottom);
                }
            });
            brandPopup.setFocusable(true);
            // Outside touches dismiss the popup; PopupWindow needs a background drawable for that
            // on older Android versions, hence the ColorDrawable.
            brandPopup.setOutsideTouchable(true);
            ColorDrawable colorDrawable = new ColorDrawable(0xB0000000);
            brandPopup.setBackgroundDrawable(colorDrawable);
        }
    }

    /**
     * Starts a first-page search with the current mCategoryId, which is null until a tab or
     * category event sets it.
     */
    final void loadBrands() {
        if (brandController != null) {
            brandController.search(buildBrandParam());
        } else {
            brandList.getSwipeToRefresh().setRefreshing(false);
        }
    }

    /**
     * Asks the controller for the next page of the last search; results append in brandListener.
     */
    final void loadMoreBrands() {
        if (brandController != null) {
            brandController.loadNextPage();
        } else {
            brandList.hideMoreProgress();
        }
    }

    private ShoppingSelectBrandParam buildBrandParam() {
        ShoppingSelectBrandParam param = new ShoppingSelectBrandParam();
        param.categoryId = mCategoryId;
        return param;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shopping_commodity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        switch (id) {
            case R.id.action_search:
                Intent intent = new Intent(this, CommoditySearchActivity.class);
                // Opens the search screen with selection disabled and type 0.
                intent.putExtra("isCanChoose", false);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            // The cart item toggles the end drawer, one of the only two ways to open it.
            case R.id.menu_item_cart:
                if (mDrawerLayout != null) {
                    if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                        mDrawerLayout.closeDrawer(Gravity.END);
                    } else {
                        mDrawerLayout.openDrawer(Gravity.END);
                    }
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery and detaches brandListener from the controller, so later events or
        // responses are not sent to this activity.
        EventBus.getDefault().unregister(this);
        if (brandController != null) {
            brandController.setListener(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to Umeng analytics for session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is shut.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }
}
