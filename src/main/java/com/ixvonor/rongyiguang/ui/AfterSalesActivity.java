/*
 * Hosts AfterSalesFragment and forwards three string extras from the launching intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.order.AfterSalesFragment;

/**
 * Asks for a refund of an order.
 */
public class AfterSalesActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        // Every extra is read as a string; any that is absent reaches the fragment as null.
        return AfterSalesFragment.newInstance(getIntent().getStringExtra("orderId"), getIntent().getStringExtra("data"), getIntent().getStringExtra("commodityPostage"));
    }
}
