/*
 * Hosts BindPhoneNumberFragment and can retitle the screen from the intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.account.BindPhoneNumberFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;

/**
 * Binds or changes the phone number; "type" picks which.
 */
public class BindPhoneNumberActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        String title = getIntent().getStringExtra("title");
        // Only a non-empty "title" replaces the default title; a null or empty one leaves it as it
        // is.
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        // "type" defaults to 0 when the extra is absent.
        return BindPhoneNumberFragment.newInstance(getIntent().getIntExtra("type", 0));
    }
}
