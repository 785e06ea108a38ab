/*
 * Single-fragment screen hosting ChangeBindPhoneNumberSuccessFragment; nothing is read from the
 * launching intent, so any extras are ignored.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.account.ChangeBindPhoneNumberSuccessFragment;

/**
 * Shown once the bound phone number has changed.
 */
public class ChangeBindPhoneNumberSuccessActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ChangeBindPhoneNumberSuccessFragment.newInstance();
    }
}
