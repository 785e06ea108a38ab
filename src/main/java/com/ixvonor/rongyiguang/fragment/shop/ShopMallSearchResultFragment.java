/*
 * Shows shop and mall search results with filters, using its own layout. Arguments are read once
 * in onCreate, and onViewCreated sets up a three-tab filterView whose second setup flag depends on
 * isMallSearch. Unlike the plain listing, it starts no load in onActivityCreated. This class calls
 * refreshData only when a filter changes or when setKeyword supplies a new query. getSearchParam
 * builds the request from the non-empty fields at that moment.
 */
package com.ixvonor.rongyiguang.fragment.shop;

import android.os.Bundle;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.filter.OnFilterListener;
import com.ixvonor.rongyiguang.fragment.BaseShopMallFragment;
import com.ixvonor.rongyiguang.param.ShopMallSearchParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class ShopMallSearchResultFragment extends BaseShopMallFragment {

    private String keyword;
    private String mCategoryId;
    private String zoneId;
    private String sort;
    private String mallId;
    private String brandId;
    /**
     * Stays false unless the arguments carry "isMallSearch".
     */
    private boolean isMallSearch = false;

    /**
     * The given bundle is used directly as the arguments, which readArguments reads later.
     */
    public static ShopMallSearchResultFragment newInstance(Bundle savedInstance) {
        ShopMallSearchResultFragment shopMallSearchResultFragment = new ShopMallSearchResultFragment();
        shopMallSearchResultFragment.setArguments(savedInstance);
        return shopMallSearchResultFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result_shop_mall;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyFilters();
    }

    /**
     * Uses sort set 3; the classify list can confirm except in a mall search.
     */
    private void applyFilters() {
        // 设置3个导航头
        filterView.setupDistanceMode(3, !isMallSearch);

        // Defaults come first; the category and zone from the arguments then replace them, and an
        // empty zoneId keeps distance code "0".
        filterView.setSortDefaultIndex(0);
        filterView.setClassifyFirstDefaultIndex(0);
        filterView.setDistanceCode("0");

        if (StringHelper.isNotEmpty(mCategoryId)) {
            filterView.setClassifyCode(mCategoryId);
        }

        if (StringHelper.isNotEmpty(zoneId)) {
            filterView.setDistanceCode(zoneId);
        }

        // After this, filter choices reach setFilterValue through filterListener.
        filterView.setOnFilterListener(filterListener);
    }

    /**
     * Each field is set only when its key is present, so absent keys keep the field's initial
     * value; the category comes from "categoryIds", not "classifyId".
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey("keyword")) {
            keyword = bundle.getString("keyword");
        }

        if (bundle.containsKey("mall_id")) {
            mallId = bundle.getString("mall_id");
        }

        if (bundle.containsKey("brand_id")) {
            brandId = bundle.getString("brand_id");
        }

        if (bundle.containsKey("sort")) {
            sort = bundle.getString("sort");
        }

        if (bundle.containsKey("categoryIds")) {
            mCategoryId = bundle.getString("categoryIds");
        }

        if (bundle.containsKey("zone_id")) {
            zoneId = bundle.getString("zone_id");
        }

        if (bundle.containsKey("isMallSearch")) {
            isMallSearch = bundle.getBoolean("isMallSearch");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public ShopMallSearchParam getSearchParam() {
        // Delegates to buildSearchParam, so each call reflects the fields as they are now.
        return buildSearchParam();
    }

    /**
     * Copies only non-empty fields; commodityRequired becomes true only when sort is exactly
     * "commodityRequired", and this class sets no keyTags.
     */
    private ShopMallSearchParam buildSearchParam() {
        ShopMallSearchParam shopMallSearchParam = new ShopMallSearchParam();
        if (StringHelper.isNotEmpty(keyword)) {
            shopMallSearchParam.keyword = keyword;
        }
        if (StringHelper.isNotEmpty(zoneId)) {
            shopMallSearchParam.zoneId = zoneId;
        }

        if (StringHelper.isNotEmpty(mCategoryId)) {
            shopMallSearchParam.categoryId = mCategoryId;
        }
        if (StringHelper.isNotEmpty(sort)) {
            shopMallSearchParam.sort = sort;
            shopMallSearchParam.commodityRequired = sort.equals("commodityRequired");
        }
        if (StringHelper.isNotEmpty(mallId)) {
            shopMallSearchParam.mallId = mallId;
        }
        if (StringHelper.isNotEmpty(brandId)) {
            shopMallSearchParam.brandId = brandId;
        }
        return shopMallSearchParam;
    }

    /**
     * Index 0 stores zoneId, 1 stores mCategoryId and 2 stores sort; other indices change nothing
     * but still trigger refreshData.
     */
    final void setFilterValue(int filterIndex, String param) {

        switch (filterIndex) {
            case 0:
                zoneId = param;
                break;
            case 1:
                mCategoryId = param;
                break;
            case 2:
                sort = param;
                break;
            default:
                break;
        }
        refreshData();
    }

    /**
     * Replaces the query and reloads at once; the other filters keep their current values.
     */
    public void setKeyword(String key) {
        keyword = key;
        refreshData();
    }

    /**
     * Callbacks map to setFilterValue by a fixed index and never change the title; sort and price
     * selections have no effect here.
     */
    private OnFilterListener filterListener = new OnFilterListener() {
        @Override
        public void onBrandSelected(String code, String name) {
            setFilterValue(0, code);
        }

        @Override
        public void onCategorySelected(String code, String name) {
            setFilterValue(1, code);
        }

        @Override
        public void onAreaSelected(String code, String name) {
            setFilterValue(2, code);
        }

        @Override
        public void onSortSelected(String code, String name) {

        }

        @Override
        public void onPriceSelected(String code, String name) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking is opened here and closed in onPause under the same TAG.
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
    }
}
