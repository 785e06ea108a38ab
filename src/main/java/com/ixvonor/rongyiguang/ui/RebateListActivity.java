/*
 * Screen with two tabbed pages of rebates: the not-used list first and the used list second.
 * onCreate inflates the layout, binds the views, builds the fragment list and then wires the
 * adapter, pager and tab strip. That order matters because initViews reads both the bound views
 * and the filled list. When the user switches to a different tab, the fragment at that position is
 * asked to lazily load its data.
 */
package com.ixvonor.rongyiguang.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.fragment.packets.NotUsedRebateFragment;
import com.ixvonor.rongyiguang.fragment.packets.UsedRebateFragment;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RebateListActivity extends BaseActionBarActivity {

    PagerSlidingTabStrip tabs;

    CustomViewPager viewPager;

    //viewpager数据源
    public MallDetailPagerAdapter adapter;
    //viewpager切换的fragment
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<BaseViewPagerFragment>();

    /**
     * Index of the last page handed to lazyLoad; because it starts at 0, selecting the first page
     * never triggers a load through the listener.
     */
    int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_manage);
        ButterKnife.inject(this);
        initFragments();
        initViews();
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

    private void initFragments() {
        mFragments.clear();
        mFragments.add(NotUsedRebateFragment.newInstance());
        mFragments.add(UsedRebateFragment.newInstance());
    }

    private void initViews() {
        String[] titles = getResources().getStringArray(R.array.rebate_list_tabs);
        adapter = new MallDetailPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        // A limit of 2 covers both pages, so switching tabs keeps the other page alive instead of
        // recreating it.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setScrollable(true);
        tabs.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tabs.setTextColorStateListResource(R.color.tab_text_selector);

        //均匀布局
        tabs.setShouldExpand(true);
        tabs.setViewPager(viewPager);

        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: moving from page 0 to page 1 sets currentPosition to 1 and lazy-loads
                // the used list; selecting the page already recorded does nothing.
                if (currentPosition != position) {
                    currentPosition = position;
                    mFragments.get(position).lazyLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
