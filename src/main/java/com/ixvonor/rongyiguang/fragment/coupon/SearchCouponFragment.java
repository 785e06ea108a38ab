/*
 * A search screen built on BaseCouponFragment, made by one of two factories: one that can reset
 * the filters, and one that carries a keyword. onActivityCreated reads those arguments and, when a
 * keyword is present, starts refreshData at once. buildSearchParam then merges the keyword with
 * the filter state held by the base class. loadData does nothing here, so results load only
 * through refreshData, started either by a keyword argument or by setSearchKeyword.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.os.Bundle;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.param.CouponSearchParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class SearchCouponFragment extends BaseCouponFragment {

    private String searchKeyword;

    /**
     * @param isCouponSearch 是否是代金券搜索页
     */
    public static SearchCouponFragment newCouponSearchInstance(boolean isCouponSearch) {
        SearchCouponFragment fragment = new SearchCouponFragment();
        Bundle args = new Bundle();
        args.putBoolean("isCouponSearch", isCouponSearch);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty or null keyword gives a fragment with no arguments, so onActivityCreated skips both
     * the reset and the automatic load.
     */
    public static SearchCouponFragment newKeywordInstance(String keyword) {
        SearchCouponFragment fragment;
        if (StringHelper.isNotEmpty(keyword)) {
            fragment = new SearchCouponFragment();
            Bundle args = new Bundle();
            args.putString("searchKeyword", keyword);
            fragment.setArguments(args);
        } else {
            fragment = new SearchCouponFragment();
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_float_btn_recycle_refresh_base2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            //重置筛选条件
            boolean isCouponSearch = getArguments().getBoolean("isCouponSearch", false);
            // Only the filter-reset factory sets this flag; any other arguments read false and
            // keep the current filters.
            if (isCouponSearch) {
                resetFilters();
            }
            searchKeyword = getArguments().getString("searchKeyword");
            if (StringHelper.isNotEmpty(searchKeyword)) {
                refreshData();//自动加载数据
            }
        }
    }

    /**
     * zoneId and keyword are set only when non-empty, so empty strings are not sent. Category,
     * sort and coupon type are always copied.
     */
    @Override
    public CouponSearchParam buildSearchParam() {
        CouponSearchParam param = new CouponSearchParam();
        if (StringHelper.isNotEmpty(distanceCode)) {
            param.zoneId = distanceCode;
        }
        if (StringHelper.isNotEmpty(searchKeyword)) {
            param.keyword = searchKeyword;
        }
        param.categoryId = mCategoryId;
        param.sort = sortOrder;
        param.requiredCoupon = couponType;
        return param;
    }

    @Override
    protected void loadData() {
        //空实现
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

    /**
     * Clears distance and sort, puts the filter view back to its default indexes, and sets
     * couponType to "1" to match type index 1 and the group label set on the view.
     */
    public void resetFilters() {
        distanceCode = "";
        sortOrder = "";
        filterView.setDistanceCode("0");
        filterView.setSortDefaultIndex(0);
        filterView.setCouponTypeDefaultIndex(1);
        filterView.setCouponTypeName(R.string.coupon_type_group);
        couponType = "1";
    }

    /**
     * Refreshes at once, even for an empty keyword, which buildSearchParam then leaves out.
     */
    public void setSearchKeyword(String s) {
        searchKeyword = s;
        refreshData();
    }
}
