/*
 * Shows a PushCouponFragment built from the intent's "id" string extra, puts an up arrow in the
 * action bar, and reports each resume and pause to the Umeng analytics agent.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.AbstractBaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.PushCouponFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class PushCouponActivity extends AbstractBaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpActionBar();
    }

    @Override
    public Fragment getFragment() {
        // A missing "id" extra reaches the fragment as null.
        return PushCouponFragment.newInstance(getIntent().getStringExtra("id"));
    }

    @Override
    protected void onResume() {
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
