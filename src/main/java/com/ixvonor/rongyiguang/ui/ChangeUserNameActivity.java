/*
 * Single-fragment screen hosting ChangeUserNameFragment; it reads no extras from the launching
 * intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.account.ChangeUserNameFragment;

/**
 * Changes the nickname.
 */
public class ChangeUserNameActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ChangeUserNameFragment.newInstance();
    }
}
