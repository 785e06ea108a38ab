/*
 * Shows malls and shops by district through DistrictFragment; a non-empty "title" extra replaces
 * the screen title before the fragment is made, otherwise the default title stays.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.DistrictFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;

/**
 * Malls and shops by district.
 */
public class DistrictActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        return DistrictFragment.newInstance();
    }
}
