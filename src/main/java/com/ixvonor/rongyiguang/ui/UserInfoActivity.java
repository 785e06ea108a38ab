/*
 * Hosts the account fragment, created without arguments, so the starting intent needs no extras.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.account.UserInfoFragment;

/**
 * The user's account: avatar, nickname, password, phone, addresses.
 */
public class UserInfoActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return UserInfoFragment.newInstance();
    }
}
