/*
 * Lists the commodities of one mall. The "id" argument becomes the mall filter, and a
 * CategoryEvent sets category and brand before reloading through inherited controller and list
 * fields.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.os.Bundle;

import com.ixvonor.rongyiguang.bean.CategoryEvent;
import com.ixvonor.rongyiguang.param.CommodityListParam;
import com.umeng.analytics.MobclickAgent;

public class MallDetailCommoditiesFragment extends CommodityBaseListFragment {
    public static MallDetailCommoditiesFragment newInstance(String id) {
        MallDetailCommoditiesFragment fragment = new MallDetailCommoditiesFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The mall id is kept in the inherited brandName field, and getListParam sends it as
            // mallId.
            brandName = getArguments().getString("id");
        }
    }

    @Override
    public void onRefresh() {
        if (controller != null) {
            // Turns the spinner on explicitly, so reloads started by a CategoryEvent also show
            // progress.
            mRecycleView.getSwipeToRefresh().setRefreshing(true);
            controller.loadCommodities(getListParam());
        } else {
            mRecycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    @Override
    protected CommodityListParam getListParam() {
        final CommodityListParam param = new CommodityListParam();
        param.mallId = brandName;
        param.sortBy = String.valueOf(sortType);
        param.commodityCategory = mCategoryId;
        // keyword holds the brand id set by onEvent, so it is sent as brandId, not as a search
        // term.
        param.brandId = keyword;
        return param;
    }

    /**
     * Copies category and brand from the event, null values included, then reloads with the
     * current sort.
     */
    public void onEvent(CategoryEvent event) {
        if (event != null) {
            mCategoryId = event.childCategoryId;
            keyword = event.brandId;
            onRefresh();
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
}
