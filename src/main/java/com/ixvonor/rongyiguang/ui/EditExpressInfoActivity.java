/*
 * Hosts the return-parcel express form, building the fragment with newInstanceWithId from the "id"
 * extra, which is null when the caller did not supply it.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.order.EditExpressInfoFragment;

/**
 * Enters the express details of a returned parcel.
 */
public class EditExpressInfoActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return EditExpressInfoFragment.newInstanceWithId(getIntent().getStringExtra("id"));
    }
}
