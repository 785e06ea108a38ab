/*
 * Shows two swipeable comment pages under a tab strip: comments for the id and type passed in the
 * intent, and the user's own evaluations. onCreate injects the views, then initViews builds the
 * fragment list, wraps it in a MyCommentsAdapter with titles from a string array, and links the
 * strip to the pager. Loading is driven by tab selection through each fragment's lazyLoad.
 */
package com.ixvonor.rongyiguang.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MyCommentsAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.fragment.comment.CommentsFragment;
import com.ixvonor.rongyiguang.fragment.comment.MyEvaluateListFragment;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我的点评
 */
public class MyCommentsActivity extends BaseActionBarActivity {


    public MyCommentsAdapter adapter;

    PagerSlidingTabStrip tabs;

    CustomViewPager viewPager;
    /**
     * List order sets page positions, with index 0 the comments page and 1 the evaluation list,
     * paired with the titles by index.
     */
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<>();

    /**
     * Index of the page last selected; it starts at 0, the pager's first page.
     */
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mall_detail_layer);
        ButterKnife.inject(this);
        initViews();
    }

    private void initFragments() {
        // Cleared first so a repeated call does not append a second pair of fragments.
        mFragments.clear();
        mFragments.add(CommentsFragment.newInstance(getIntent().getStringExtra("id"),
                getIntent().getStringExtra("type")));
        mFragments.add(MyEvaluateListFragment.newInstance());
    }

    private void initViews() {
        initFragments();
        adapter = new MyCommentsAdapter(getSupportFragmentManager(), getResources()
                .getStringArray(R.array.comments_titles),
                mFragments);
        // A limit of 2 covers both pages, so neither fragment's view is destroyed when swiping
        // away.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setScrollable(true);
        tabs.setTypeface(Typeface.DEFAULT, 0);
        tabs.setTextColorStateListResource(R.color.selector_light_brown);
        tabs.setShouldExpand(true);
        tabs.setViewPager(viewPager);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Loads only on a real change. Reselecting the recorded page does nothing, while
                // switching from 1 back to 0 loads page 0 again.
                if(currentPage != position) {
                    currentPage = position;
                    (mFragments.get(position)).lazyLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
