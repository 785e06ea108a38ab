/*
 * Single-fragment screen hosting AttentionUsFragment; it takes nothing from the launching intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.more.AttentionUsFragment;

/**
 * About the app.
 */
public class AttentionUsActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return AttentionUsFragment.newInstance();
    }
}
