/*
 * Builds the login screen as a swipeable pager of two fragments, password login first and phone
 * login second, with a tab strip titled from the login_titles array. Both fragments receive the
 * Intent stored under "data" so that either one can continue to it after login. The layout is the
 * same one the order list uses, and analytics session tracking follows onResume and onPause.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.fragment.login.LoginFragment;
import com.ixvonor.rongyiguang.fragment.login.PhoneLoginFragment;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Log in by password or by SMS code, as two tabs. "data" is the screen to open once logged in;
 * "isShowThirdPartyLogin" false hides the QQ, WeChat and Weibo buttons.
 */
public class LoginActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_manage);
        showUpActionBar();
        Intent next = getIntent().getParcelableExtra("data");
        ArrayList<BaseViewPagerFragment> fragments = new ArrayList<>();
        // The third-party flag defaults to true, so the buttons show unless the caller passes
        // false.
        fragments.add(LoginFragment.newInstance(getIntent().getBooleanExtra("isShowThirdPartyLogin", true), next));
        fragments.add(PhoneLoginFragment.newInstance(next));
        CustomViewPager viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new MallDetailPagerAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.login_titles), fragments));
        viewPager.setScrollable(true);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // setShouldExpand spreads the two tabs across the full width of the strip.
        tabs.setShouldExpand(true);
        tabs.setViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
