/*
 * Activity whose content is one ActivityApplyShopFragment built from intent extras: the "id", the
 * "isCoupon" flag (default false) and, when present, a "data" list of ShopMall items passed
 * through as historyData. onResume and onPause report to the analytics agent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.fragment.profile.ActivityApplyShopFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ApplyShopActivity  extends BaseAbstractActionBarActivity{

    @Override
    public Fragment createFragment() {
        String id = getIntent().getStringExtra("id");
        ActivityApplyShopFragment fragment=null;
        if(getIntent().getExtras().containsKey("data"))
        {
            // Sets the class loader before reading so the Parcelable ShopMall list can be
            // unpacked; getExtras() returns null for an intent with no extras, so the intent needs
            // at least one.
            getIntent().setExtrasClassLoader(ShopMall.class.getClassLoader());
            ArrayList<ShopMall> historyData=getIntent().getParcelableArrayListExtra("data");
            fragment=ActivityApplyShopFragment.newInstanceWithShops(id, historyData, getIntent().getBooleanExtra("isCoupon",false));

        }else{
            fragment=ActivityApplyShopFragment.newInstance(id, getIntent().getBooleanExtra("isCoupon",false));
        }
        return  fragment;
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
