/*
 * Hosts the address editor, passing it the "status" and "provinceCity" strings and the
 * "editNewAddressFromOrder" flag from the launching intent; the flag is false unless the caller
 * sets it.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.address.EditAddressFragment;

/**
 * Adds or edits an address; the fragment reads the address fields from this screen's extras.
 */
public class EditAddressActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return EditAddressFragment.newInstance(getIntent().getStringExtra("status"), getIntent().getStringExtra("provinceCity"), getIntent().getBooleanExtra("editNewAddressFromOrder", false));
    }
}
