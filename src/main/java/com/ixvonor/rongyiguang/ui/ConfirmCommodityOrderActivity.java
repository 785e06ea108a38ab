/*
 * Hosts the order-confirmation fragment, passing it the "data" string list and the "isCartOrder"
 * flag from the launching intent; the flag is false when the caller leaves it out.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.commodity.ConfirmCommodityOrderFragment;

/**
 * Confirms the order models made from the cart or a buy-now.
 */
public class ConfirmCommodityOrderActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ConfirmCommodityOrderFragment.newInstance(getIntent().getStringArrayListExtra("data"), getIntent().getBooleanExtra("isCartOrder", false));
    }
}
