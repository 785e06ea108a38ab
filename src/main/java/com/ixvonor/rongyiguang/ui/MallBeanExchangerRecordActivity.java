/*
 * Shows the mall-bean exchange records by giving the base activity a new
 * MallBeanExchangerRecordFragment; nothing is read from the launching intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.profile.MallBeanExchangerRecordFragment;

/**
 * Mall-bean exchange records.
 */
public class MallBeanExchangerRecordActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return MallBeanExchangerRecordFragment.newInstance();
    }
}
