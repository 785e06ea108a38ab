/*
 * Hosts three tabbed pages, a messages center list, a shopping guide and a buyer list, in a
 * swipeable pager with a tab strip. onCreate marks the activity as running, reads whether to open
 * the guide tab, binds the views and then builds the pager. Views must be bound before the pager
 * is built, because setupViewPager uses tabs and viewPager. Page changes go to a listener that
 * updates currentPage and lazily loads the newly selected fragment. Resume and pause report to the
 * analytics agent, and resume also notifies the chat manager.
 */
package com.ixvonor.rongyiguang.im.ui;

import android.graphics.Typeface;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.BasePagerAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.im.fragment.BuyerListFragment;
import com.ixvonor.rongyiguang.im.fragment.MessagesCenterFragment;
import com.ixvonor.rongyiguang.im.fragment.ShoppingGuideFragment;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.ixvonor.rongyiguang.view.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MessagesCenterActivity extends BaseActionBarActivity {
    PagerSlidingTabStrip tabs;
    CustomViewPager viewPager;
    // true while an instance of this activity exists
    public static boolean running = false;
    /**
     * Index of the page last handled by the change listener; it starts on the first tab.
     */
    int currentPage = 0;

    /**
     * Pages in tab order; both the pager adapter and the page listener index this list by
     * position.
     */
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<BaseViewPagerFragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running = true;
        setContentView(R.layout.activity_messages_center);
        // Read before setupViewPager, which uses it to choose the starting tab.
        openGuide = getIntent().getBooleanExtra("gotoGuide", false);
        // Must run before setupViewPager, which uses tabs and viewPager.
        ButterKnife.inject(this);
        setupViewPager();
    }

    private void setupViewPager() {
        // Cleared first so that calling this again does not append duplicate pages.
        mFragments.clear();
        mFragments.add(MessagesCenterFragment.newInstance());
        mFragments.add(ShoppingGuideFragment.newInstance());
        mFragments.add(BuyerListFragment.newInstance());
        BasePagerAdapter adapter = new BasePagerAdapter(
                getSupportFragmentManager(), mFragments);
        // With three pages the limit is 2, so every page stays alive off screen once it has been
        // created.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        adapter.setTitles(getResources().getStringArray(
                R.array.messages_center_tabstr));
        viewPager.setAdapter(adapter);
        viewPager.setScrollable(true);
        tabs.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tabs.setTextColorStateListResource(R.color.imtabcolor);
        tabs.setShouldExpand(true);
        tabs.setViewPager(viewPager);
        // The tab strip forwards the pager's page events to this listener once setViewPager has
        // run.
        tabs.setOnPageChangeListener(new MessagesCenterActivity$1(this));
        if (openGuide) {
            // Index 1 is the shopping guide, the second page added above.
            viewPager.setCurrentItem(1);
        }

    }

    private boolean openGuide = false;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset so running is false once the activity is destroyed.
        running = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        EMChatManager.getInstance().activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
