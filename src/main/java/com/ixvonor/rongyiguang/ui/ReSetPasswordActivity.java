/*
 * Forwards the "phone", "authCode" and "sessionId" extras unchanged to the reset fragment; any
 * missing one is passed as null.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.login.ResetPasswordFragment;

/**
 * Sets the new password after the SMS check.
 */
public class ReSetPasswordActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ResetPasswordFragment.newInstance(getIntent().getStringExtra("phone"), getIntent().getStringExtra("authCode"), getIntent().getStringExtra("sessionId"));
    }
}
