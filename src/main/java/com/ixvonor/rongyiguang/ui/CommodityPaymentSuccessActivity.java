/*
 * Hosts CommodityPaymentSuccessFragment and hands it the "data" string extra, which is null when
 * absent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.commodity.CommodityPaymentSuccessFragment;

/**
 * Result of a paid commodity order.
 */
public class CommodityPaymentSuccessActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return CommodityPaymentSuccessFragment.newInstance(getIntent().getStringExtra("data"));
    }
}
