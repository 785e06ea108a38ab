/*
 * Hosts the address list, passing the integer "id" extra, which is 0 when absent, and the
 * "provinceCity" string from the launching intent straight to ManageAddressFragment.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.address.ManageAddressFragment;

/**
 * The address list; "id" 1 means it was opened to pick an address for an order.
 */
public class ManageAddressActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ManageAddressFragment.newInstance(getIntent().getIntExtra("id", 0), getIntent().getStringExtra("provinceCity"));
    }
}
