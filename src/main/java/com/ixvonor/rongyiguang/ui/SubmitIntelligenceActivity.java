/*
 * Hosts the report fragment, which takes no arguments, so nothing is read from the starting
 * intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.profile.SubmitIntelligenceFragment;

/**
 * Reports a line.
 */
public class SubmitIntelligenceActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return SubmitIntelligenceFragment.newInstance();
    }
}
