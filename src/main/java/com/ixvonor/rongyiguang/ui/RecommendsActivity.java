/*
 * Sets the title from "title" when it is non-empty and opens the article list for the "category"
 * extra; an empty title leaves the default title in place.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.recommend.RecommendsFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;

/**
 * Articles of one category.
 */
public class RecommendsActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        return RecommendsFragment.newInstance(getIntent().getStringExtra("category"));
    }
}
