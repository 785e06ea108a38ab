/*
 * Hosts a single CommodityListSPUFragment built from the launching intent's "id" and "number"
 * string extras.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.commodity.CommodityListSPUFragment;

public class CommodityListSPUActivity extends BaseAbstractActionBarActivity {

    @Override
    public Fragment createFragment() {
        return CommodityListSPUFragment.newInstance(getIntent().getStringExtra("id"), getIntent().getStringExtra("number"));
    }

}
