/*
 * Coupon list page built on BaseCouponFragment, whose filter fields (distanceCode, sortOrder,
 * couponType, filterView) and refreshData it uses. It reads a category id and a coupon-search flag
 * from its arguments, builds the search parameters from the filter state, and adds the search menu
 * item and page analytics. When the flag is set, the filters are reset to their defaults before
 * the first refresh.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.fragment.coupon.BaseCouponFragment;
import com.ixvonor.rongyiguang.model.CouponSearchModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.param.CouponSearchParam;
import com.ixvonor.rongyiguang.ui.CommoditySearchActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class HomeCouponFragment extends BaseCouponFragment implements UiDisplayListener<CouponSearchModel> {

    /**
     * Stores the id under "cat_id" and the flag under "isCouponSearch", the keys onCreate reads
     * back.
     */
    public static HomeCouponFragment newInstance(String categoryId,boolean isCouponSearch) {
        HomeCouponFragment fragment = new HomeCouponFragment();
        Bundle arguments = new Bundle();
        arguments.putString("cat_id", categoryId);
        arguments.putBoolean("isCouponSearch",isCouponSearch);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fmt_home_coupon;
    }


    @Override
    protected void loadData() {
        refreshData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategoryId = getArguments().getString("cat_id");
            hasCategoryId = StringHelper.isNotEmpty(mCategoryId);
            // getBoolean returns false when the key is absent.
            isCoupon = getArguments().getBoolean("isCouponSearch");
        }

        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
         // Resetting before the first refresh means that request uses an empty distance, an empty
         // sort and coupon type "1".
         if(isCoupon){
             resetFilters();
        }
        refreshData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public CouponSearchParam buildSearchParam(){
        CouponSearchParam param = new CouponSearchParam();
        if (StringHelper.isNotEmpty(distanceCode)) {
            param.zoneId = distanceCode;
        }
        param.categoryId = mCategoryId;
        param.sort = sortOrder;
        param.requiredCoupon = couponType;
        return param;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.menu_search:
                {
                    Intent intent = new Intent(getActivity(), CommoditySearchActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause under the base class TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy()
    {
       super.onDestroy();
    }

    private boolean hasCategoryId = false;
    private boolean isCoupon;
    /**
     * Sets the fields and the filter view together so the visible filters match the next request.
     * filterView must already exist, which holds when this is called from onActivityCreated.
     */
    public void resetFilters(){
        distanceCode = "";
        sortOrder = "";

        filterView.setDistanceCode("0");
        filterView.setSortDefaultIndex(0);
        filterView.setSortSelectedIndex(0);
        // Index 1 is labelled "all" and goes with couponType "1".
        filterView.setCouponTypeDefaultIndex(1);
        filterView.setCouponTypeName(R.string.all);
        couponType = "1";
    }


}
