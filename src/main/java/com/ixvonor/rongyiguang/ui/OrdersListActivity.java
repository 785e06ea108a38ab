/*
 * Hosts the four coupon-order lists in a swipeable pager under a tab strip and loads each list
 * only when it is shown. onCreate builds the pages and opens the tab named in the intent. It then
 * calls lazyLoad on every page change, and once after layout on the first page shown. onResume and
 * onPause report the screen to MobclickAgent.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.fragment.profile.AllOrdersFragment;
import com.ixvonor.rongyiguang.fragment.profile.NotPayingOrdersFragment;
import com.ixvonor.rongyiguang.fragment.profile.NotSpendingOrdersFragment;
import com.ixvonor.rongyiguang.fragment.profile.RefundOrdersFragment;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * My coupon orders: all, to pay, to spend and refunds as tabs; "isPaySuccess" names the tab to
 * open (3, the refunds, after an over-limit payment).
 */
public class OrdersListActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_manage);
        showUpActionBar();
        // The page order must match the titles in R.array.orders_titles and the numbers callers
        // pass: 0 is all, 1 to pay, 2 to spend and 3 refunds.
        ArrayList<BaseViewPagerFragment> fragments = new ArrayList<>();
        fragments.add(AllOrdersFragment.newInstance());
        fragments.add(NotPayingOrdersFragment.newInstance());
        fragments.add(NotSpendingOrdersFragment.newInstance());
        fragments.add(RefundOrdersFragment.newInstance());
        CustomViewPager viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        // A limit of size minus one (3 here) keeps every page alive, so a page is not torn down
        // and rebuilt when the user swipes away and back.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new MallDetailPagerAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.orders_titles), fragments));
        viewPager.setScrollable(true);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setShouldExpand(true);
        tabs.setViewPager(viewPager);
        // The first tab is chosen before the listener below exists, so onPageSelected does not
        // load it; the posted runnable does that instead.
        viewPager.setCurrentItem(getIntent().getIntExtra("isPaySuccess", 0), false);
        // Each page loads when it is shown: the first one once the pager has made its pages.
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragments.get(position).lazyLoad();
            }
        });
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                fragments.get(viewPager.getCurrentItem()).lazyLoad();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so the analytics session spans only the
        // time this screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
