/*
 * Runs a filter drawer panel with a header of sort tabs and an optional brand grid above an
 * expandable category list. One of the newInstance factories fixes the scope (mall, shop, type,
 * live and bull ids, brand), and onActivityCreated starts the category request. Each category
 * result, whether it succeeds or fails, then starts the brand request when needBrand is set.
 * CommodityFilterEvent and SearchEvent arriving on the event bus change the category, brand or
 * keyword and reload. Reset and commit post a CategoryEvent once categories are loaded, then
 * always post a DrawerOpenOrCloseEvent with the same tag to close the drawer.
 */
package com.ixvonor.rongyiguang.fragment.brand;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommodityCategoryAdapter;
import com.ixvonor.rongyiguang.adapter.OnRecyclerViewClickListener;
import com.ixvonor.rongyiguang.adapter.SelectBrandAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.BrandDetail;
import com.ixvonor.rongyiguang.bean.CategoryEvent;
import com.ixvonor.rongyiguang.bean.CommodityCategory;
import com.ixvonor.rongyiguang.event.CommodityFilterEvent;
import com.ixvonor.rongyiguang.event.DrawerOpenOrCloseEvent;
import com.ixvonor.rongyiguang.event.SearchEvent;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.CommodityCategoryModel;
import com.ixvonor.rongyiguang.model.SelectBrandModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.brand.SelectBrandController;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityCategoryController;
import com.ixvonor.rongyiguang.param.CommodityFilterParam;
import com.ixvonor.rongyiguang.param.SelectBrandParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.PictureGridLayoutManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 品牌分类的Fragment
 */
public class BrandCategoryFragment extends BaseFragment implements UiDisplayListener {
    //控件
    ExpandableListView mExpandListView;
    /**
     * The four sort tabs sit in the list header and set sortBy to 0, 2, 3 or 4. They are visible
     * only when isShoppingPage is true and needBrand is false.
     */
    TextView sortTabFour;
    TextView sortTabZero;
    TextView sortTabTwo;
    TextView sortTabThree;
    RecyclerView brandRecyclerView;
    LinearLayout brandPanel;
    ImageView brandExpandIcon;
    LinearLayout brandToggleLayout;
    TextView resetButton;
    TextView commitButton;
    /**
     * Besides listing categories, this adapter keeps the selected and expanded group and the
     * selected child, which commit and reset read.
     */
    CommodityCategoryAdapter categoryAdapter;
    SelectBrandAdapter brandAdapter;
    /**
     * The last tapped brand cell whose item was non-null, which reset uses to uncheck that item.
     * It starts at 0, so a reset before any tap inspects the first brand.
     */
    int selectedBrandPosition;
    //数据
    private CommodityCategoryController categoryController;
    private SelectBrandController brandController;
    private ArrayList<CommodityCategory> categories;
    //当前选中的排序方式，-1表示未选择
    private int sortBy = -1;
    /**
     * Read from the "status" argument, which only the first factory writes. While it is true,
     * category results and failures are also posted on the bus. Any CommodityFilterEvent turns it
     * off for the rest of the fragment's life.
     */
    private boolean notifyStatus = false;
    private boolean isShoppingPage = false;
    private boolean needBrand = false;
    private String mallId;
    private String shopId;
    private String type;
    /**
     * These empty defaults are overwritten in onCreate, where getString yields null for a key the
     * factory did not write, so later code checks them with isNotEmpty.
     */
    private String liveId = "";
    private String bullId = "";
    private String keyword;
    private String mCategoryId;
    private String tag;
    /**
     * brandId is the brand picked in the grid and sent on commit. initialBrandId is the brand that
     * filters the category request and the value reset restores brandId to. Both start from the
     * "brand_id" argument.
     */
    String brandId = "";
    private String initialBrandId;
    //标记品牌区域是否处于完全展开状态
    private boolean brandPanelExpanded = false;

    /**
     * The first flag is stored under "status", which onCreate reads into notifyStatus.
     * "isNeedBrand" is not written, so needBrand reads false for fragments built here.
     */
    public static BrandCategoryFragment newInstance(boolean isNeedBrand, boolean isShoppingPage, String tag) {
        BrandCategoryFragment fragment = new BrandCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("status", isNeedBrand);
        bundle.putBoolean("isShoppingPage", isShoppingPage);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The keys must match the ones onCreate reads. Here "id" and "bullId" are absent, so liveId
     * and bullId end up null.
     */
    public static BrandCategoryFragment newInstance(boolean isNeedBrand, String type, String mall_id, String shopId, String brandId, String tag) {
        BrandCategoryFragment fragment = new BrandCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedBrand", isNeedBrand);
        bundle.putString("type", type);
        bundle.putString("mall_id", mall_id);
        bundle.putString("shopId", shopId);
        bundle.putString("brand_id", brandId);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * live_id goes under "id" and bull_id under "bullId", the keys onCreate reads for liveId and
     * bullId.
     */
    public static BrandCategoryFragment newInstance(boolean isNeedBrand, String live_id, String bull_id, String mall_id, String shopId, String brandId, String tag) {
        BrandCategoryFragment fragment = new BrandCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedBrand", isNeedBrand);
        bundle.putString("bullId", bull_id);
        bundle.putString("id", live_id);
        bundle.putString("mall_id", mall_id);
        bundle.putString("shopId", shopId);
        bundle.putString("brand_id", brandId);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the brand flag, type and tag are set, so mall, shop, brand, live and bull ids all read
     * as null.
     */
    public static BrandCategoryFragment newInstance(boolean isNeedBrand, String type, String tag) {
        BrandCategoryFragment fragment = new BrandCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedBrand", isNeedBrand);
        bundle.putString("type", type);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same name, so analytics time
        // each visible span.
        MobclickAgent.onPageStart("BrandCategoryFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BrandCategoryFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is created before any view exists, so the null check in loadCategories
        // passes by the time onActivityCreated calls it.
        categoryController = new CommodityCategoryController(this);
        // Without arguments, every flag stays false and liveId and bullId keep their empty
        // defaults.
        if (null != getArguments()) {
            notifyStatus = getArguments().getBoolean("status");
            isShoppingPage = getArguments().getBoolean("isShoppingPage");
            needBrand = getArguments().getBoolean("isNeedBrand");
            liveId = getArguments().getString("id");
            bullId = getArguments().getString("bullId");
            tag = getArguments().getString("tag");
            mallId = getArguments().getString("mall_id");
            shopId = getArguments().getString("shopId");
            brandId = getArguments().getString("brand_id");
            // This snapshot survives grid taps and is what reset returns brandId to and what
            // buildCategoryFilterParam sends.
            initialBrandId = brandId;
            type = getArguments().getString("type");
        }
        //注册事件总线，接收筛选与搜索事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_category;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews adds a header to mExpandListView and sets its adapter, so the list must
        // already be bound when the view is created.
        initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first category request is made here, after the views and categoryAdapter exist,
        // because the response writes into that adapter.
        loadCategories();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // The header is inflated without a parent and passed to addHeaderView, so the sort tabs,
        // brand grid and buttons scroll with the category list.
        View view = layoutInflater.inflate(R.layout.brand_category_head_view, null, false);
        sortTabFour = (TextView) view.findViewById(R.id.sort_four);
        sortTabZero = (TextView) view.findViewById(R.id.sort_zero);
        sortTabTwo = (TextView) view.findViewById(R.id.sort_two);
        sortTabThree = (TextView) view.findViewById(R.id.sort_three);
        brandRecyclerView = (RecyclerView) view.findViewById(R.id.category_brand_page_recycler_view);
        brandPanel = (LinearLayout) view.findViewById(R.id.brand_layout);
        brandExpandIcon = (ImageView) view.findViewById(R.id.brand_expand_icon);
        brandToggleLayout = (LinearLayout) view.findViewById(R.id.view_brand_list);
        resetButton = (TextView) view.findViewById(R.id.conditions_reset);
        commitButton = (TextView) view.findViewById(R.id.conditions_commit);
        //添加头部的view
        mExpandListView.addHeaderView(view);
        //绑定点击事件
        sortTabFour.setOnClickListener(clickListener);
        sortTabZero.setOnClickListener(clickListener);
        sortTabTwo.setOnClickListener(clickListener);
        sortTabThree.setOnClickListener(clickListener);
        brandToggleLayout.setOnClickListener(clickListener);
        //重置和确定同样设置点击事件
        resetButton.setOnClickListener(clickListener);
        commitButton.setOnClickListener(clickListener);

        // This block only sets the sort tabs' visibility. The needBrand block below runs
        // afterwards and hides them again, so brand mode wins over shopping-page mode.
        if (isShoppingPage) {
            sortTabFour.setVisibility(View.VISIBLE);
            sortTabZero.setVisibility(View.VISIBLE);
            sortTabThree.setVisibility(View.VISIBLE);
            sortTabTwo.setVisibility(View.VISIBLE);
        } else {
            sortTabFour.setVisibility(View.GONE);
            sortTabZero.setVisibility(View.GONE);
            sortTabThree.setVisibility(View.GONE);
            sortTabTwo.setVisibility(View.GONE);
        }
        /**
         * 需要品牌时隐藏排序栏，显示品牌筛选栏
         */
        if (needBrand) {
            sortTabFour.setVisibility(View.GONE);
            sortTabZero.setVisibility(View.GONE);
            sortTabThree.setVisibility(View.GONE);
            sortTabTwo.setVisibility(View.GONE);
            brandPanel.setVisibility(View.VISIBLE);
            brandExpandIcon.setImageResource(R.drawable.category_arrow_up);
            // The brand grid is five columns wide.
            brandRecyclerView.setLayoutManager(new PictureGridLayoutManager(getActivity(), 5));
            brandAdapter = new SelectBrandAdapter(getActivity());
            brandAdapter.setClickListener(new OnRecyclerViewClickListener() {

                @Override
                public void onItemClick(int position) {
                    // Only the id and position are recorded here. Nothing is sent until commit,
                    // and reset uses the position to uncheck the item.
                    if (brandAdapter.getItem(position) != null) {
                        brandId = ((BrandDetail) brandAdapter.getItem(position)).brandId;
                        selectedBrandPosition = position;
                    }

                }
            });
            brandRecyclerView.setAdapter(brandAdapter);
        } else {
            brandPanel.setVisibility(View.GONE);
        }


        categoryAdapter = new CommodityCategoryAdapter(getActivity());
        mExpandListView.setAdapter(categoryAdapter);
        mExpandListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding a group collapses every other group, so at most one group is open at a
                // time, which reset relies on when it collapses getExpandedGroup.
                int groupCount = categoryAdapter.getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        //将其他的item折叠起来
                        mExpandListView.collapseGroup(i);
                    }
                }
            }
        });
    }


    /**
     * Empty scope ids are left off the request. keyword, initialBrandId and mCategoryId are copied
     * even when null. Using initialBrandId rather than brandId means grid taps do not change the
     * category query.
     */
    private CommodityFilterParam buildCategoryFilterParam() {
        CommodityFilterParam param = new CommodityFilterParam();

        if (StringHelper.isNotEmpty(bullId)) {
            param.bullId = bullId;
        }
        if (StringHelper.isNotEmpty(liveId)) {
            param.liveId = liveId;
        }
        if (StringHelper.isNotEmpty(type)) {
            param.commodityType = type;
        }
        param.keyword = keyword;
        if (StringHelper.isNotEmpty(mallId)) {
            param.mallId = mallId;
        }
        if (StringHelper.isNotEmpty(shopId)) {
            param.shopId = shopId;
        }
        param.brandId = initialBrandId;
        param.categoryId = mCategoryId;
        return param;
    }

    /**
     * The brand is always replaced, even by null or empty. The category is replaced only by a
     * non-empty id, so an event with an empty categoryId keeps the previous category.
     */
    public void onEvent(CommodityFilterEvent event) {
        if (event != null) {
            initialBrandId = event.brandId;
            if (StringHelper.isNotEmpty(event.categoryId)) {
                mCategoryId = event.categoryId;
            }
            //之后的请求结果不再通过事件总线发出
            notifyStatus = false;
            loadCategories();
        }
    }

    @Override
    public void onDataLoaded(Object response) {
        // Every response from categoryController lands here and is treated as a category model.
        onCategoriesLoaded((CommodityCategoryModel) response);
    }

    /**
     * Brands are requested only after a category response, so their load always follows the
     * category load. When notifyStatus is set, the response is posted before it is checked; a null
     * response is posted as an empty model.
     */
    public void onCategoriesLoaded(CommodityCategoryModel response) {
        // The brand request is made before the response is checked, so brands still load after an
        // unsuccessful category answer.
        if (needBrand) {
            loadBrands();
        }
        if (notifyStatus) {
            EventBus.getDefault().post(response != null ? response : new CommodityCategoryModel());
        }
        if (response != null) {
            if (response.success) {
                // A successful but empty list leaves the adapter showing the previous categories.
                if (null != response.info && response.info.size() > 0) {
                    categories = response.info;
                    categoryAdapter.setCategories(categories);
                }
            } else {
                String defaultErrorMsg = getString(R.string.request_failed_default);
                // The server message is preferred, and the default text is used when the message
                // is empty.
                String msg = StringHelper.isNotEmpty(response.message) ? response.message : defaultErrorMsg;
                ToastHelper.show(getActivity(), msg);
            }
        } else {
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }

    }

    @Override
    public void onLoadFailed() {
        // When brands are needed, the failure toast is skipped and the brand request still runs.
        // Any toast then comes from brandListener.
        if (needBrand) {
            loadBrands();
        } else {
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }
        if (notifyStatus) {
            // An empty model is posted so listeners waiting on the bus still receive an answer
            // after a failure.
            EventBus.getDefault().post(new CommodityCategoryModel());
        }
    }

    /**
     * 加载品牌数据
     */
    private void loadBrands() {
        // The controller is created on first use and reused for later reloads, and onDestroy
        // detaches its listener.
        if (brandController == null) {
            brandController = new SelectBrandController(brandListener);
        }
        brandController.search(buildSelectBrandParam());
    }

    /**
     * 构造查询品牌的查询参数
     */
    private SelectBrandParam buildSelectBrandParam() {
        SelectBrandParam param = new SelectBrandParam();

        if (StringHelper.isNotEmpty(bullId)) {
            param.bullId = bullId;
        }
        if (StringHelper.isNotEmpty(liveId)) {
            param.liveId = liveId;
        }
        if (StringHelper.isNotEmpty(mallId)) {
            param.mallId = mallId;
        }
        if (StringHelper.isNotEmpty(shopId)) {
            param.shopId = shopId;
        }
        // Up to 1000 brands are requested in one page, and no further pages are requested.
        param.pageSize = 1000;
        if (StringHelper.isNotEmpty(type)) {
            param.commodityType = type;
        }
        // Unlike the category request, keyword is sent only when non-empty. No brand or category
        // is sent, so the grid lists every brand in scope.
        if (StringHelper.isNotEmpty(keyword)) {
            param.keyword = keyword;
        }
        return param;
    }

    public void onEvent(SearchEvent event) {
        if (event != null) {
            // keyword is replaced even by null. The category reload then reloads brands too when
            // needBrand is set.
            keyword = event.keyword;
            loadCategories();
        }
    }

    private void loadCategories() {
        // categoryController exists from onCreate on, so this check only matters after onDestroy
        // has run.
        if (null != categoryController) {
            categoryController.loadCategories(buildCategoryFilterParam());
        }
    }

    /**
     * 品牌请求的返回结果
     */
    private UiDisplayListener<SelectBrandModel> brandListener = new UiDisplayListener() {

        @Override
        public void onDataLoaded(Object response) {
            // Brand responses use this separate listener, so they never reach the fragment's own
            // onDataLoaded.
            onBrandsLoaded((SelectBrandModel) response);
        }

        public void onBrandsLoaded(SelectBrandModel response) {
            // errno 0 is the only accepted status. An empty data list leaves the grid as it was,
            // and otherwise old items are cleared before the new ones are added.
            if (null != response && null != response.meta && response.meta.errno == 0) {
                if (null != response.result.data && response.result.data.size() > 0) {
                    brandAdapter.clearItems();
                    brandRecyclerView.setLayoutManager(new PictureGridLayoutManager(getActivity(), 5));
                    brandAdapter.addItems(response.result.data);
                }
            }
        }

        @Override
        public void onLoadFailed() {
            // This failure toast is the only one shown when needBrand is set, because the category
            // failure path skips its own toast.
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves every header control and dispatches on the view id.
            handleViewClick(v.getId());
        }
    };

    final void handleViewClick(int id) {
        switch (id) {
            //确定按钮的点击事件
            case R.id.conditions_commit:
                // commit posts the current choices and closes the drawer.
                commit();
                break;
            //重置按钮点击的实践
            case R.id.conditions_reset:
                // 重置所有
                sortTabFour.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabZero.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabThree.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabTwo.setTextColor(getResources().getColor(R.color.text_dark));

                // Every tab gets dark text and its "_selected" background, the same unchosen look
                // highlightSortTab gives the tabs it does not pick.
                sortTabFour.setBackgroundResource(R.drawable.sort_tab_right_selected);
                sortTabZero.setBackgroundResource(R.drawable.sort_tab_left_selected);
                sortTabThree.setBackgroundResource(R.drawable.sort_tab_middle_selected);
                sortTabTwo.setBackgroundResource(R.drawable.sort_tab_left_selected);

                // Sort, brand, brand check mark and open category are cleared, and then commit
                // runs, so reset also posts a cleared CategoryEvent and closes the drawer.
                sortBy = -1;
                brandId = initialBrandId;
                if (brandAdapter != null) {
                    brandAdapter.setCurrentPosition(-1);
                    // Only an item that is still checked is unchecked and redrawn, and the null
                    // check covers an empty grid.
                    if (brandAdapter.getItem(selectedBrandPosition) != null && ((BrandDetail) brandAdapter.getItem(selectedBrandPosition)).isChecked) {
                        ((BrandDetail) brandAdapter.getItem(selectedBrandPosition)).isChecked = false;
                        brandAdapter.notifyItemChanged(selectedBrandPosition);
                    }
                }
                if (categoryAdapter != null) {
                    // 收起已经展开的组元素
                    if (categoryAdapter.getExpandedGroup() >= 0) {
                        // The selection is cleared only when a group is open, so a child selected
                        // in a group that has since collapsed stays selected.
                        mExpandListView.collapseGroup(categoryAdapter.getExpandedGroup());
                        categoryAdapter.clearSelection();
                    }
                }

                commit();
                break;

            case R.id.sort_zero:
                sortBy = 0;
                // Each sort tab stores its code and then repaints all four tabs to match.
                highlightSortTab(sortBy);
                break;

            case R.id.sort_two:
                sortBy = 2;
                highlightSortTab(sortBy);
                break;

            case R.id.sort_three:
                sortBy = 3;
                highlightSortTab(sortBy);
                break;

            case R.id.sort_four:
                sortBy = 4;
                highlightSortTab(sortBy);
                break;
            // Each tap flips between the full brand list and the shortened one, and the arrow
            // points down while the list is expanded.
            case R.id.view_brand_list:
                //切换品牌可见性
                brandPanelExpanded = !brandPanelExpanded;
                if (brandPanelExpanded) {
                    brandExpandIcon.setImageResource(R.drawable.category_arrow_down);

                } else {
                    brandExpandIcon.setImageResource(R.drawable.category_arrow_up);
                }
                if (null != brandAdapter) {
                    brandAdapter.setShowAll(brandPanelExpanded);
                }
                break;
        }
    }

    private void commit() {
        CategoryEvent event = new CategoryEvent();
        if (null != categories && categories.size() > 0) {
            // With no child and no sort chosen, only the brand and tag matter. groupIndex and
            // sortBy are sent as -1, and childIndex is left at the event's default.
            if (categoryAdapter.getSelectedChild() == -1 && sortBy == -1) {
                event.groupIndex = -1;
                event.sortBy = -1;
                event.isShoppingPage = isShoppingPage;
                event.brandId = brandId;
                event.tag = tag;
                EventBus.getDefault().post(event);
            } else {
                // For example, with group 1, child 2 and sortBy -1, the ids and names come from
                // categories[1] and its subCategoryList[2], and sortBy stays -1. With no child and
                // sortBy 3, only sortBy 3 is sent, with no category ids.
                event.groupIndex = categoryAdapter.getSelectedGroup();
                event.childIndex = categoryAdapter.getSelectedChild();
                if (event.childIndex == -1) {
                    event.sortBy = sortBy;
                } else {
                    // An out-of-range group index leaves the category fields and sortBy unset.
                    if (event.groupIndex >= 0 && event.groupIndex < categories.size()) {
                        event.groupCategoryId = categories.get(event.groupIndex).categoryId;
                        event.groupCategoryName = categories
                                .get(event.groupIndex).categoryName;
                        // The child fields are filled only when the child index lies inside that
                        // group's subCategoryList.
                        if (event.childIndex >= 0
                                && event.childIndex < categories
                                .get(event.groupIndex).subCategoryList
                                .size()) {
                            event.childCategoryId = categories
                                    .get(event.groupIndex).subCategoryList
                                    .get(event.childIndex).categoryId;
                            event.childCategoryName = categories
                                    .get(event.groupIndex).subCategoryList
                                    .get(event.childIndex).categoryName;
                        }
                        if (sortBy != -1) {
                            event.sortBy = sortBy;
                        } else {
                            event.sortBy = -1;
                        }
                    }
                }
                // 是否是选品列表页面
                event.isShoppingPage = isShoppingPage;
                // 品牌
                event.brandId = brandId;
                event.tag = tag;
                // The complete event is logged as JSON before it is posted.
                LogUtils.d(TAG, "mCategoryId + category------------------->>>>>>>>>>> = " + event.toJson());
                // 提交给对应界面进行数据更新
                EventBus.getDefault().post(event);
            }
        }
        // 关闭抽屉
        DrawerOpenOrCloseEvent drawerOpenOrCloseEvent = new DrawerOpenOrCloseEvent();
        // The close request is posted even when no categories were loaded and no CategoryEvent was
        // sent. The tag lets the matching drawer act on it.
        drawerOpenOrCloseEvent.isClose = true;
        drawerOpenOrCloseEvent.tag = tag;
        EventBus.getDefault().post(drawerOpenOrCloseEvent);
    }

    /**
     * 高亮对应的排序方式
     */
    private void highlightSortTab(int sort) {
        // 高亮其中一个
        switch (sort) {
            // The chosen tab gets white text and its "_normal" background, while the other three
            // get dark text and "_selected" backgrounds. Any code other than 0, 2, 3 or 4 leaves
            // the tabs unchanged.
            case 0:
                sortTabFour.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabZero.setTextColor(getResources().getColor(R.color.white_bg));
                sortTabThree.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabTwo.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabFour.setBackgroundResource(R.drawable.sort_tab_right_selected);
                sortTabZero.setBackgroundResource(R.drawable.sort_tab_left_normal);
                sortTabThree.setBackgroundResource(R.drawable.sort_tab_middle_selected);
                sortTabTwo.setBackgroundResource(R.drawable.sort_tab_left_selected);

                break;
            case 4:
                sortTabFour.setTextColor(getResources().getColor(R.color.white_bg));
                sortTabZero.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabThree.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabTwo.setTextColor(getResources().getColor(R.color.text_dark));

                sortTabFour.setBackgroundResource(R.drawable.sort_tab_right_normal);
                sortTabZero.setBackgroundResource(R.drawable.sort_tab_left_selected);
                sortTabThree.setBackgroundResource(R.drawable.sort_tab_middle_selected);
                sortTabTwo.setBackgroundResource(R.drawable.sort_tab_left_selected);
                break;
            case 2:
                sortTabFour.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabZero.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabThree.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabTwo.setTextColor(getResources().getColor(R.color.white_bg));

                sortTabFour.setBackgroundResource(R.drawable.sort_tab_right_selected);
                sortTabZero.setBackgroundResource(R.drawable.sort_tab_left_selected);
                sortTabThree.setBackgroundResource(R.drawable.sort_tab_middle_selected);
                sortTabTwo.setBackgroundResource(R.drawable.sort_tab_left_normal);

                break;
            case 3:
                sortTabFour.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabZero.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabTwo.setTextColor(getResources().getColor(R.color.text_dark));
                sortTabThree.setTextColor(getResources().getColor(R.color.white_bg));

                sortTabFour.setBackgroundResource(R.drawable.sort_tab_right_selected);
                sortTabZero.setBackgroundResource(R.drawable.sort_tab_left_selected);

                sortTabThree.setBackgroundResource(R.drawable.sort_tab_middle_normal);
                sortTabTwo.setBackgroundResource(R.drawable.sort_tab_left_selected);

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controllers' listeners are detached here, which undoes the links set up in onCreate
        // and loadBrands.
        if (null != categoryController) {
            categoryController.setListener(null);
        }
        if (null != brandController) {
            brandController.setListener(null);
        }
        // This unregister pairs with the register in onCreate, so bus events stop reaching this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
