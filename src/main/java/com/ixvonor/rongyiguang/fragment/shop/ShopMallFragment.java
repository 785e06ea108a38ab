/*
 * Shows a filtered shop and mall list whose query state lives in plain fields. onCreate copies the
 * launch arguments into those fields, and onViewCreated pushes them into the inherited filterView
 * as initial selections. onActivityCreated triggers the first load only when isNeedRefresh was
 * passed. Each filter callback writes one field through setFilterValue and calls refreshData
 * again, and getSearchParam turns the current fields into a ShopMallSearchParam.
 */
package com.ixvonor.rongyiguang.fragment.shop;

import android.os.Bundle;
import android.view.View;

import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.filter.OnFilterListener;
import com.ixvonor.rongyiguang.fragment.BaseShopMallFragment;
import com.ixvonor.rongyiguang.param.ShopMallSearchParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class ShopMallFragment extends BaseShopMallFragment {
    private String keyword;
    private String mCategoryId;
    private String zoneId;
    private String sort;
    private String mallId;
    private String brandId;
    private int sortIndex;
    private boolean needRefresh;
    private String keyTags;
    /**
     * When true, each filter choice also becomes the activity title.
     */
    boolean updateTitle;

    /**
     * The bundle becomes the fragment arguments unchanged; readArguments expects keys such as
     * "classifyId", "zone_id" and "isNeedRefresh".
     */
    public static ShopMallFragment newInstance(Bundle savedInstance) {
        ShopMallFragment fragment = new ShopMallFragment();
        fragment.setArguments(savedInstance);
        return fragment;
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

    private void applyFilters() {
        // Defaults are set first so the argument values below override them; an empty zoneId falls
        // back to distance code "0".
        filterView.setupFloorMode(false, 0);
        filterView.setSortDefaultIndex(0);
        filterView.setClassifyFirstDefaultIndex(0);
        filterView.setDistanceCode("0");

        if (StringHelper.isNotEmpty(mCategoryId)) {
            filterView.setClassifyCode(mCategoryId);
        }

        if (StringHelper.isNotEmpty(zoneId)) {
            filterView.setDistanceCode(zoneId);
        } else {
            filterView.setDistanceCode("0");
        }
        // The sort tab starts at the index passed in as sortIndex, which is 0 when absent.
        filterView.setSortDefaultIndex(sortIndex);
        filterView.setOnFilterListener(filterListener);

        // With a brand given, the classify tab is hidden, so the category cannot change.
        if (StringHelper.isNotEmpty(brandId)) {
            filterView.setClassifyButtonGone();
        }
    }

    /**
     * Missing keys leave the strings null, sortIndex 0 and both flags false; nothing is read when
     * there are no arguments.
     */
    private void readArguments() {
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            mCategoryId = getArguments().getString("classifyId");
            sortIndex = getArguments().getInt("sortIndex", 0);
            needRefresh = getArguments().getBoolean("isNeedRefresh", false);
            brandId = getArguments().getString("brand_id");
            sort = getArguments().getString("sort");
            keyTags = getArguments().getString("key_tags");
            mallId = getArguments().getString("mall_id");
            zoneId = getArguments().getString("zone_id");
            updateTitle = getArguments().getBoolean("isUpdateTitle", false);
            // The click log is stored in a field inherited from the base fragment.
            clickLog = (ClickLog) getArguments().getParcelable("logs");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without isNeedRefresh, this class next calls refreshData only after a filter change.
        if (needRefresh) {
            refreshData();
        }
    }


    /**
     * Index 0 writes zoneId, 1 writes mCategoryId and 2 writes sort; any other index changes
     * nothing but still refreshes.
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
     * Each selection callback passes its code to setFilterValue by a fixed index, then renames the
     * activity when updateTitle is set.
     */
    private OnFilterListener filterListener=new OnFilterListener() {
        @Override
        public void onBrandSelected(String code, String name) {
            setFilterValue(0, code);
            if (updateTitle) {
                getActivity().setTitle(name);
            }
        }

        @Override
        public void onCategorySelected(String code, String name) {
            setFilterValue(1, code);
            if (updateTitle) {
                getActivity().setTitle(name);
            }
        }

        @Override
        public void onAreaSelected(String code, String name) {
            setFilterValue(2, code);
            if (updateTitle) {
                getActivity().setTitle(name);
            }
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

    @Override
    public ShopMallSearchParam getSearchParam() {
        // Only non-empty fields are copied, so unset values stay at the parameter object's own
        // defaults.
        ShopMallSearchParam param = new ShopMallSearchParam();
        if (StringHelper.isNotEmpty(keyword)) {
            param.keyword = keyword;
        }
        if (StringHelper.isNotEmpty(zoneId)) {
            param.zoneId = zoneId;
        }

        if (StringHelper.isNotEmpty(mCategoryId)) {
            param.categoryId = mCategoryId;
        }
        if (StringHelper.isNotEmpty(sort)) {
            param.sort = sort;
            // The flag is true only for the exact sort value "commodityRequired"; any other
            // non-empty sort sets it false.
            param.commodityRequired = sort.equals("commodityRequired");
        }
        if (StringHelper.isNotEmpty(mallId)) {
            param.mallId = mallId;
        }
        if (StringHelper.isNotEmpty(brandId)) {
            param.brandId = brandId;
        }
        if (StringHelper.isNotEmpty(keyTags)) {
            param.keyTags = keyTags;
        }
        return param;
    }
}
