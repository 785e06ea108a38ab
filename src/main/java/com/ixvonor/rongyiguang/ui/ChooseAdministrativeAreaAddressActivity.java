/*
 * Gives the shared action-bar activity base its content by returning a new
 * ChooseAdministrativeAreaAddressFragment from createFragment; the activity adds no behaviour of
 * its own.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.address.ChooseAdministrativeAreaAddressFragment;

/**
 * Picks province, city and district for an address.
 */
public class ChooseAdministrativeAreaAddressActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ChooseAdministrativeAreaAddressFragment.newInstance();
    }
}
