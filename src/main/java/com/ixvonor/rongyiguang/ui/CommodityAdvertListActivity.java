/*
 * Hosts CommodityAdvertListFragment and passes it the "data" and "id" strings and a ClickLog
 * parcelable from the intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.fragment.commodity.CommodityAdvertListFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;

/**
 * Commodities of one advert.
 */
public class CommodityAdvertListActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        String title = getIntent().getStringExtra("title");
        // Only a non-empty "title" replaces the default title.
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        // "logs" is read back as a ClickLog; a missing one, like a missing string extra, passes
        // null.
        return CommodityAdvertListFragment.newInstanceWithLog(getIntent().getStringExtra("data"), getIntent().getStringExtra("id"), (ClickLog) getIntent().getParcelableExtra("logs"));
    }
}
