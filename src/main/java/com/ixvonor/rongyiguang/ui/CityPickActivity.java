/*
 * Single-fragment screen hosting CityPickFragment; it reads no extras and never finishes itself.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.city.CityPickFragment;

/**
 * City list; a chosen city is stored and posted by the list's holders, which then finish this screen.
 */
public class CityPickActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return CityPickFragment.newInstance();
    }
}
