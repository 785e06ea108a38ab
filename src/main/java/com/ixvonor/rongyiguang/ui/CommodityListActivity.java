/*
 * Hosts one commodity list whose kind is chosen by the intent's "type" extra. It sets the action
 * bar title from the "title" extra when that is non-empty.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.fragment.commodity.BrandDetailCommoditiesFragment;
import com.ixvonor.rongyiguang.fragment.commodity.CommoditySearchResultFragment;
import com.ixvonor.rongyiguang.fragment.commodity.MallDetailCommoditiesFragment;
import com.ixvonor.rongyiguang.fragment.commodity.ShopDetailCommoditiesFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 商品列表Activity
 */
public class CommodityListActivity extends BaseAbstractActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // An empty or absent title leaves the activity's existing title in place.
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    public Fragment createFragment() {
        BaseViewPagerFragment fragment = null;
        // A missing "type" extra reads as 0 and goes to the default branch. Every branch assigns a
        // fragment, so the result is never null.
        switch (getIntent().getIntExtra("type", 0)) {
            // Types 1 and 2 pass the "id" extra, while type 4 passes "mall_id".
            case 1:
                fragment = ShopDetailCommoditiesFragment.newInstance(getIntent().getStringExtra("id"));
                break;
            case 2:
                fragment = BrandDetailCommoditiesFragment.newInstance(getIntent().getStringExtra("id"));
                break;
            // Type 3 opens the search-result list as a non-search with an empty keyword and no
            // mall id. The default branch is the same except that it also forwards "mall_id", so
            // type 0 or 7 behaves like type 3 plus the mall id.
            case 3:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSearch", false);
                bundle.putString("keyword", "");
                fragment = CommoditySearchResultFragment.newInstance(bundle);
                break;
            case 4:
                fragment = MallDetailCommoditiesFragment.newInstance(getIntent().getStringExtra("mall_id"));
                break;
            default:
                Bundle searchBundle = new Bundle();
                searchBundle.putBoolean("isSearch", false);
                searchBundle.putString("keyword", "");
                searchBundle.putString("mall_id", getIntent().getStringExtra("mall_id"));
                fragment = CommoditySearchResultFragment.newInstance(searchBundle);
                break;
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
