/*
 * Hosts a ShopMallFragment that lists one brand's shops. createFragment builds the fragment's
 * arguments from the launching Intent, and onResume/onPause report the screen to Umeng analytics.
 */
package com.ixvonor.rongyiguang.ui.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.shop.ShopMallFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 品牌门店界面
 */
public class BrandCityShopsActivity extends BaseAbstractActionBarActivity {

    @Override
    public Fragment createFragment() {
        return ShopMallFragment.newInstance(getBundle());
    }

    /**
     * Forwards brand_id only when the Intent carries it. It then fixes the rest: type 0, an empty
     * sort, sort index 0, a forced refresh, and no title update from the fragment.
     */
    private Bundle getBundle(){
        Bundle bundle = new Bundle();
        if(getIntent().hasExtra("brand_id")) {
            bundle.putString("brand_id", getIntent().getStringExtra("brand_id"));
        }
        bundle.putInt("type", 0);
        bundle.putString("sort", "");
        bundle.putInt("sortIndex", 0);
        bundle.putBoolean("isNeedRefresh", true);
        bundle.putBoolean("isUpdateTitle", false);
        return bundle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
