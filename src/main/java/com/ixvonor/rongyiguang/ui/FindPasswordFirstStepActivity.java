/*
 * Shows the first forgotten-password step, where the phone number is entered, by handing the base
 * activity a new FindPasswordFirstStepFragment with no arguments.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.login.FindPasswordFirstStepFragment;

/**
 * Forgotten password, step one: the phone number.
 */
public class FindPasswordFirstStepActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return FindPasswordFirstStepFragment.newInstance();
    }
}
