/*
 * Shows a ZoneFragment, which getFragment supplies to the base activity, calls showUpActionBar
 * after the base onCreate, and reports resume and pause to MobclickAgent.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.AbstractBaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.ZoneFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class ZoneActivity extends AbstractBaseActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpActionBar();
    }

    @Override
    public Fragment getFragment() {
        // Returns a new instance on each call.
        return ZoneFragment.newInstance();
    }

    @Override
    protected void onResume() {
        // Paired with MobclickAgent.onPause in onPause, like HomeActivity.
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPause(this);
    }
}
