/*
 * Shows a commodity's reviews in four tabbed pages that share one commodity id taken from the
 * intent's "id" extra. onCreate builds the fragment list before initViewPager hands it to the
 * adapter. Each fragment fetches its data through lazyLoad only when its page is selected. The
 * selected index is kept in currentPage and is saved and restored across recreation.
 */
package com.ixvonor.rongyiguang.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.fragment.comment.AllEvaluateFragment;
import com.ixvonor.rongyiguang.fragment.comment.FavourableEvaluateFragment;
import com.ixvonor.rongyiguang.fragment.comment.MiddleEvaluateFragment;
import com.ixvonor.rongyiguang.fragment.comment.NegativeEvaluateFragment;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import android.support.v4.view.ViewPager;

public class CommodityEvaluateActivity extends BaseActionBarActivity {
    /**
     * Both fields are filled by ButterKnife.inject in onCreate and stay null until then.
     */
    PagerSlidingTabStrip tabs;
    CustomViewPager viewPager;

    /**
     * The order here must match the titles array read in initViewPager: all, favourable, middle,
     * negative.
     */
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<BaseViewPagerFragment>();
    private String commodityId;

    /**
     * Index of the page last loaded. It defaults to 0 and survives recreation under the
     * "currentPage" bundle key.
     */
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loopfragment);
        ButterKnife.inject(this);
        if (null != savedInstanceState) {
            currentPage = savedInstanceState.getInt("currentPage", 0);
        }
        commodityId = getIntent().getStringExtra("id");
        initFragments();
        initViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initFragments() {
        mFragments.clear();
        mFragments.add(AllEvaluateFragment.newInstance(commodityId));
        mFragments.add(FavourableEvaluateFragment.newInstance(commodityId));
        mFragments.add(MiddleEvaluateFragment.newInstance(commodityId));
        mFragments.add(NegativeEvaluateFragment.newInstance(commodityId));
    }

    private void initViewPager() {
        String[] titles = getResources().getStringArray(R.array.commodity_evaluate_tab_arrays);
        MallDetailPagerAdapter pagerAdapter = new MallDetailPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        // With four pages, a limit of 3 keeps every page alive, so a fragment that has already
        // loaded is not destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScrollable(true);

        tabs.setShouldExpand(true);
        tabs.setTypeface(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.NORMAL);
        tabs.setTextColorStateListResource(R.color.tab_title);
        tabs.setViewPager(viewPager);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the page already recorded does nothing, so each change triggers
                // exactly one lazyLoad. For example, moving from page 0 to page 2 loads fragment 2
                // and records 2.
                if (currentPage != position) {
                    currentPage = position;
                    mFragments.get(position).lazyLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The starting page never gets a load through onPageSelected because it already equals
        // currentPage, so it is loaded here instead. The 200 ms post runs after onCreate returns
        // and reads currentPage only when it runs, so it also picks up a value set in
        // onRestoreInstanceState.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mFragments.get(currentPage).lazyLoad();
            }
        }, 200);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentPage = savedInstanceState.getInt("currentPage", 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentPage", currentPage);
    }

}
