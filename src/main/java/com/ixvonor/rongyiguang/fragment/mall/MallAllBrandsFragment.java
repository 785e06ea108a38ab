/*
 * Shows a mall's product list filtered by floor, category and sort order. The arguments from
 * newInstance give the starting floor, category, mall and floor list; onCreate puts an "All" entry
 * first, setupFilters hands the list to the inherited filterView and selects the matching floor,
 * and filterListener writes each new choice into the state that getSearchParam turns into a search
 * request. Every change, and the first activity creation, calls refreshData to reload.
 */
package com.ixvonor.rongyiguang.fragment.mall;

import android.os.Bundle;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.filter.OnFilterListener;
import com.ixvonor.rongyiguang.fragment.BaseShopMallFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.param.ShopMallSearchParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MallAllBrandsFragment extends BaseShopMallFragment {

    /**
     * Brand choices change the floor, category choices the category, and sort choices the sort
     * order; area and price choices are ignored.
     */
    private OnFilterListener filterListener = new OnFilterListener() {
        @Override
        public void onBrandSelected(String code, String name) {
            LogUtils.d(TAG, "code -- " + code);
            updateFilter(0, code);
        }

        @Override
        public void onCategorySelected(String code, String name) {
            LogUtils.d(TAG, "code -- " + code);
            updateFilter(1, code);
        }

        @Override
        public void onSortSelected(String code, String name) {
            LogUtils.d(TAG, "code -- " + code);
            updateFilter(2, code);
        }

        @Override
        public void onAreaSelected(String code, String name) {

        }

        @Override
        public void onPriceSelected(String code, String name) {

        }
    };

    public static MallAllBrandsFragment newInstance(ArrayList<Filter> list, String floorId, String classifyId, String mallId) {
        MallAllBrandsFragment fragment = new MallAllBrandsFragment();
        Bundle arg = new Bundle();
        arg.putString("floorId", floorId);
        arg.putString("classifyId", classifyId);
        arg.putString("mall_id", mallId);
        // The class loader is set so the Filter objects can be read back from the bundle; onCreate
        // sets it again on the bundle it reads.
        arg.setClassLoader(Filter.class.getClassLoader());
        arg.putParcelableArrayList("data", list);
        fragment.setArguments(arg);
        return fragment;
    }

    private String floorId;
    private String classifyId;
    private String mallId;
    private ArrayList<Filter> floorList;
    private int floorIndex;
    private String sortCode = "default";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.floorId = getArguments().getString("floorId");
            this.classifyId = getArguments().getString("classifyId");
            this.mallId = getArguments().getString("mall_id");

            getArguments().setClassLoader(Filter.class.getClassLoader());
            this.floorList = getArguments().getParcelableArrayList("data");

            // The added entry has only a name, so afterwards index 0 is "All" and each original
            // floor moves up by one. An empty or missing list gets no such entry.
            if (this.floorList != null && this.floorList.size() > 0) {
                Filter filter = new Filter();
                filter.name = getString(R.string.all);
                this.floorList.add(0, filter);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupFilters();
    }

    private void setupFilters() {
        filterView.setupFilters(true, 2, false);

        filterView.setFloorListData(floorList);

        filterView.setSortDefaultIndex(0);
        filterView.setClassifyCode(this.classifyId);

        getFloorIndexForId(this.floorId);

        filterView.setFloorDefaultIndex(floorIndex);
        filterView.setOnFilterListener(filterListener);
    }

    /**
     * Stores the index of the first floor whose id equals targetId; if none matches, floorIndex
     * keeps its old value, 0 at first, which is the "All" entry. For example, with [All, id "12",
     * id "34"] and "34", floorIndex becomes 2.
     */
    protected void getFloorIndexForId(String targetId){
        LogUtils.d(TAG, "getFloorIndexForId -- " );
        if (floorList != null) {
            int size = floorList.size();
            for(int i = 0; i < size; i++) {
                if(targetId.equals(floorList.get(i).id)) {
                    floorIndex = i;
                    return;
                }
            }
        }
    }

    /**
     * 0 sets floorId, 1 sets classifyId and 2 sets sortCode; any other type changes nothing but
     * still reloads.
     */
    final void updateFilter(int filterType, String value) {
        switch (filterType) {
            case 0:
                floorId = value;
                break;
            case 1:
                classifyId = value;
                break;
            case 2:
                sortCode = value;
                break;
        }
        refreshData();
    }

    /**
     * An empty floorId falls back to mallId as the zone; category, sort and mall id are set only
     * when non-empty, and sortCode starts as "default".
     */
    @Override
    public ShopMallSearchParam getSearchParam() {
        ShopMallSearchParam param = new ShopMallSearchParam();
        if (StringHelper.isNotEmpty(floorId)) {
            param.zoneId = floorId;
        } else {
            param.zoneId = this.mallId;
        }
        if (StringHelper.isNotEmpty(classifyId)) {
            param.categoryId = classifyId;
        }
        if (StringHelper.isNotEmpty(sortCode)) {
            param.sort = sortCode;
        }
        if(StringHelper.isNotEmpty(mallId)){
            param.mallId = mallId;
        }
        return param;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onViewCreated, so the filters are already set up when the first load uses the
        // argument values.
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
