/*
 * Single-fragment screen hosting AppDownloadFragment; it reads no intent extras, so launchers need
 * to pass none.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.profile.AppDownloadFragment;

/**
 * Recommended apps.
 */
public class AppDownloadActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return AppDownloadFragment.newInstance();
    }
}
