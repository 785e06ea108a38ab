/*
 * Shows a full-screen guide of three swipeable image pages on the first launch, and otherwise
 * jumps straight to LoadingActivity and finishes. onCreate reads a stored first-launch flag,
 * builds the guide fragments, wires up the pager, indicator and page listener, then stores the
 * flag as false. Umeng tracking is reported from onResume and onPause.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.BasePagerAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.fragment.LauncherImageFragment;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.view.CircleIndicator;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LauncherActivity extends FragmentActivity {

    // bound in LauncherActivity$$ViewInjector
    CustomViewPager viewPager;

    CircleIndicator circleIndicator;

    public BasePagerAdapter pagerAdapter;

    private ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<BaseViewPagerFragment>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //判断是否第一次启动
        boolean isFirstLauncher = SharedPreferencesHelper.getInstance().getBoolean("isFirstLauncher", true);
        // The default of true means a missing key counts as a first launch; once the else branch
        // has written false, every later start takes this branch.
        if (!isFirstLauncher) {
            //跳转闪屏页
            startActivity(new Intent(this, LoadingActivity.class));
            finish();
        } else {
            setContentView(R.layout.activity_launcher);
            // Must follow setContentView, because the injector looks the views up in the inflated
            // layout; setUpViews relies on viewPager and circleIndicator being non-null.
            ButterKnife.inject(this);
            if (getActionBar() != null) {
                getActionBar().hide();
            }

            setUpViews();
            //表明已启动
            SharedPreferencesHelper.getInstance().putBoolean("isFirstLauncher", false);

        }
        // Runs on both branches and turns off Umeng's automatic per-activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);
    }

    private void setUpViews() {
        // Fragments come first, because setUpPager sizes the offscreen limit and the indicator
        // from mFragments.
        initFragments();
        setUpPager();
    }

    private void initFragments() {
        // Clearing first keeps the list at exactly three pages, even if this runs again.
        mFragments.clear();

        // three guide pages, numbered from 1
        for (int i = 1; i < 4; i++) {
            LauncherImageFragment fragment = LauncherImageFragment.newInstance(i);
            mFragments.add(fragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    private void setUpPager() {
        pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), mFragments);
        // With three fragments the limit is 2, so every page stays alive while swiping.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScrollable(true);
        // Three dots, with dot 0 selected, matching the pager's first page.
        circleIndicator.initIndicator(mFragments.size(), 0);
        viewPager.addOnPageChangeListener(new LauncherActivity$1(this));

    }

}
