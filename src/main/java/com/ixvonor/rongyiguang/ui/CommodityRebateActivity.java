/*
 * Hosts CommodityRebateFragment with a RedEnvelopeListParam from "data" and the "id" string, and
 * retitles the screen when asked.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.commodity.CommodityRebateFragment;
import com.ixvonor.rongyiguang.param.RedEnvelopeListParam;
import com.ixvonor.rongyiguang.utils.StringHelper;

/**
 * Picks a red envelope for an order.
 */
public class CommodityRebateActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        String title = getIntent().getStringExtra("title");
        // Only a non-empty "title" replaces the default title.
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        // Missing extras reach the fragment as null.
        return CommodityRebateFragment.newInstance((RedEnvelopeListParam) getIntent().getParcelableExtra("data"), getIntent().getStringExtra("id"));
    }
}
