/*
 * Passes the "title" string and the "number" and "data" ints from the intent to the success
 * fragment; a missing int arrives as 0.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.profile.PaymentSuccessFragment;

/**
 * Result of a paid group-coupon order.
 */
public class PaymentSuccessActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return PaymentSuccessFragment.newInstance(getIntent().getStringExtra("title"), getIntent().getIntExtra("number", 0), getIntent().getIntExtra("data", 0));
    }
}
