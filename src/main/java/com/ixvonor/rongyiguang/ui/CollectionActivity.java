/*
 * Single-fragment screen hosting CollectionFragment; nothing is read from the launching intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.collection.CollectionFragment;

/**
 * The user's favourites.
 */
public class CollectionActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return CollectionFragment.newInstance();
    }
}
