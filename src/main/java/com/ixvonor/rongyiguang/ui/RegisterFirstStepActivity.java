/*
 * Hosts the first registration fragment, which is built without arguments, so the intent that
 * starts this screen carries no data.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.login.RegisterFirstStepFragment;

/**
 * Registration: phone, SMS code and password.
 */
public class RegisterFirstStepActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return RegisterFirstStepFragment.newInstance();
    }
}
