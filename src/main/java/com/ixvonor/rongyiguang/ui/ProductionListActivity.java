/*
 * Opens the production list fragment for the shop id in the "id" extra, which is null when the
 * caller left it out.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.ProductionListFragment;

/**
 * A shop's productions (v5).
 */
public class ProductionListActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ProductionListFragment.newInstance(getIntent().getStringExtra("id"));
    }
}
