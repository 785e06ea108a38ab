/*
 * Shows the feedback screen by giving the base activity a new FeedBackFragment; the launching
 * intent carries nothing that this screen reads.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.more.FeedBackFragment;

/**
 * Sends feedback.
 */
public class FeedBackActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return FeedBackFragment.newInstance();
    }
}
