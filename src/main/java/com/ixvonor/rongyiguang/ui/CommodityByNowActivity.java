/*
 * Hosts CommodityByNowFragment with the commodity id, the shopping guide id, a parcelled
 * CommodityDetail and a ClickLog.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.fragment.commodity.CommodityByNowFragment;

/**
 * Buy now: spec and count of one commodity.
 */
public class CommodityByNowActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        // Set before any extra is read, so the app's parcelable classes can be rebuilt from the
        // bundle; reading first could fail to find those classes.
        getIntent().setExtrasClassLoader(CommodityDetail.class.getClassLoader());
        return CommodityByNowFragment.newInstance(getIntent().getStringExtra("id"), getIntent().getStringExtra("shoppingGuideId"), (CommodityDetail) getIntent().getParcelableExtra("data"), (ClickLog) getIntent().getParcelableExtra("logs"));
    }
}
