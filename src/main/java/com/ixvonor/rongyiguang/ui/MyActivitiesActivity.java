/*
 * Shows the activities the user signed up for by giving the base activity a new
 * MyActivitiesFragment; no intent extras are read.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.profile.MyActivitiesFragment;

/**
 * The same-city activities the user signed up for.
 */
public class MyActivitiesActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return MyActivitiesFragment.newInstance();
    }
}
