/*
 * Hosts CityActivitiesCustomerFragment for the activity whose id comes in the "id" extra; a
 * missing id reaches the fragment as null.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.recommend.CityActivitiesCustomerFragment;

/**
 * Who has signed up for a same-city activity.
 */
public class CityActivitiesCustomerActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return CityActivitiesCustomerFragment.newInstanceWithId(getIntent().getStringExtra("id"));
    }
}
