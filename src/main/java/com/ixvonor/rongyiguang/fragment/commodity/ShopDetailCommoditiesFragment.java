/*
 * Lists the commodities of one shop, reusing the shared commodity list with the shop id as the
 * filter. The shop id arrives through arguments, and category and brand filters arrive as
 * CategoryEvent objects. Each refresh rebuilds the query from the current fields and asks the
 * controller to load it.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.os.Bundle;

import com.ixvonor.rongyiguang.bean.CategoryEvent;
import com.ixvonor.rongyiguang.param.CommodityListParam;
import com.umeng.analytics.MobclickAgent;

public class ShopDetailCommoditiesFragment extends CommodityBaseListFragment {

    public static ShopDetailCommoditiesFragment newInstance(String shopId) {
        ShopDetailCommoditiesFragment shopDetailCommoditiesFragment = new ShopDetailCommoditiesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", shopId);
        shopDetailCommoditiesFragment.setArguments(bundle);
        return shopDetailCommoditiesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The inherited tagId field holds the shop id here.
            tagId = getArguments().getString("id");
        }
    }

    /**
     * Without a controller the spinner is just turned off, so it never stays spinning with no load
     * running.
     */
    @Override
    public void onRefresh() {
        if (controller != null) {
            mRecycleView.getSwipeToRefresh().setRefreshing(true);
            controller.loadCommodities(getListParam());
        } else {
            mRecycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    /**
     * The inherited keyword field carries the brand id, and sortType is sent as its decimal
     * string.
     */
    @Override
    protected CommodityListParam getListParam() {
        CommodityListParam param = new CommodityListParam();
        param.shopId = tagId;
        param.sortBy = String.valueOf(sortType);
        param.commodityCategory = mCategoryId;
        param.brandId = keyword;
        return param;
    }

    /**
     * A non-null event replaces both the category and brand filters, then reloads through
     * onRefresh. A null event is ignored.
     */
    public void onEvent(CategoryEvent categoryEvent) {
        if (categoryEvent != null) {
            mCategoryId = categoryEvent.childCategoryId;
            keyword = categoryEvent.brandId;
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
