/*
 * Hosts AllSameShopsFragment for the brand named by the "id" extra.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.AllSameShopsFragment;

/**
 * All shops of the same brand (v5).
 */
public class AllSameShopsActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        // A missing "id" reaches the fragment as null.
        return AllSameShopsFragment.newInstance(getIntent().getStringExtra("id"));
    }
}
