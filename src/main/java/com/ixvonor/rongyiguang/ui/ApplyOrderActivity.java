/*
 * Hosts ApplyOrderFragment with the coupon id, title and limited-time flag taken from the intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.profile.ApplyOrderFragment;

/**
 * Orders a group coupon.
 */
public class ApplyOrderActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        // ifLimitTime defaults to false when the extra is absent.
        return ApplyOrderFragment.newInstance(getIntent().getStringExtra("id"), getIntent().getStringExtra("title"), getIntent().getBooleanExtra("ifLimitTime", false));
    }
}
