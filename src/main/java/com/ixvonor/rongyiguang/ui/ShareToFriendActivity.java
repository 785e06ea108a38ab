/*
 * Hosts the share fragment; no intent extras are read, so the screen looks the same wherever it is
 * started from.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.more.ShareToFriendFragment;

/**
 * Tells friends about the app.
 */
public class ShareToFriendActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ShareToFriendFragment.newInstance();
    }
}
