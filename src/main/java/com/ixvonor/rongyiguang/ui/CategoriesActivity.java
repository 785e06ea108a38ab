/*
 * Hosts CategoriesFragment and replaces the screen title only when a non-empty "title" extra is
 * given.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.CategoriesFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;

/**
 * Shops by category.
 */
public class CategoriesActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        // The fragment gets no arguments from the intent.
        return CategoriesFragment.newInstance();
    }
}
