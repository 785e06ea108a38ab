/*
 * Single-fragment screen hosting ChangePasswordFragment; it reads no extras from the launching
 * intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.account.ChangePasswordFragment;

/**
 * Changes the password.
 */
public class ChangePasswordActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ChangePasswordFragment.newInstance();
    }
}
