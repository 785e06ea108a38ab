/*
 * Shows the settings and about screen by handing the base activity a new MoreFragment; no intent
 * extras are read.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.more.MoreFragment;

/**
 * Settings and about.
 */
public class MoreActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return MoreFragment.newInstance();
    }
}
