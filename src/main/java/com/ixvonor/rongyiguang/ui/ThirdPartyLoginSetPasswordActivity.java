/*
 * Hosts the set-password fragment, built through its create factory with no arguments; the account
 * it applies to is not passed in the intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.account.ThirdPartyLoginSetPasswordFragment;

/**
 * Sets a password for an account made by a third-party login.
 */
public class ThirdPartyLoginSetPasswordActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ThirdPartyLoginSetPasswordFragment.create();
    }
}
