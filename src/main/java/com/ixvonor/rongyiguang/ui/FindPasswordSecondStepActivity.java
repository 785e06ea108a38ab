/*
 * Hosts the second forgotten-password step, passing the fragment the "phone" and "sessionId"
 * extras from the launching intent; both arrive as null if the caller omitted them.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.login.FindPasswordSecondStepFragment;

/**
 * Forgotten password, step two: the SMS code for the "phone" extra.
 */
public class FindPasswordSecondStepActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return FindPasswordSecondStepFragment.newInstance(getIntent().getStringExtra("phone"), getIntent().getStringExtra("sessionId"));
    }
}
