/*
 * Hosts CommodityPaymentFailFragment and hands it the "errorMessage" string extra, which is null
 * when the launcher sends none.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.commodity.CommodityPaymentFailFragment;

/**
 * Result of a failed commodity payment.
 */
public class CommodityPaymentFailActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return CommodityPaymentFailFragment.newInstance(getIntent().getStringExtra("errorMessage"));
    }
}
