/*
 * Hosts the refund-accepted fragment; nothing is read from the intent, so callers need pass no
 * extras.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.profile.RefundSuccessFragment;

/**
 * Shown when a coupon refund was accepted.
 */
public class RefundSuccessActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return RefundSuccessFragment.newInstance();
    }
}
