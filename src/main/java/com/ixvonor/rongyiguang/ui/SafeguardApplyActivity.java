/*
 * Opens the platform-intervention form for the id in the "id" extra, passing null to the fragment
 * when the extra is absent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.order.SafeguardApplyFragment;

/**
 * Asks the platform to step in on a refund.
 */
public class SafeguardApplyActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return SafeguardApplyFragment.newInstance(getIntent().getStringExtra("id"));
    }
}
