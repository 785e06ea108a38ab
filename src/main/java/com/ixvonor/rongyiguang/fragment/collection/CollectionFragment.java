/*
 * Hosts the four collection lists (brands, shop malls, commodities and coupons) as pages of a
 * swipeable view pager under a tab strip. Child fragments are created when the view is created,
 * and none fetches data until lazyLoad is called on it. That happens when the user selects a
 * different page, or for the starting page through a delayed post. currentPage is the state shared
 * by the page listener and that delayed call.
 */
package com.ixvonor.rongyiguang.fragment.collection;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CollectionFragment extends BaseFragment {

    PagerSlidingTabStrip tabStrip;
    CustomViewPager viewPager;

    /**
     * List order is the page order, and page positions index straight into this list.
     */
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<>();
    /**
     * Index of the last page given a lazyLoad. It starts at 0 to match the pager's first page.
     */
    int currentPage = 0;


    public static CollectionFragment newInstance() {
        return new CollectionFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CollectionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CollectionFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_manage;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragments();
        setupViewPager();
    }

    /**
     * Cleared first so that creating the view again does not add a second set of four fragments.
     */
    private void initFragments() {
        mFragments.clear();
        mFragments.add(CollectionBrandFragment.newInstance());
        mFragments.add(CollectionShopMallFragment.newInstance());
        mFragments.add(CollectionCommodityFragment.newInstance());
        mFragments.add(CollectionCouponFragment.newInstance());
    }

    private void setupViewPager() {
        String[] titles = getResources().getStringArray(R.array.collection_tabs);
        MallDetailPagerAdapter adapter;
        adapter = new MallDetailPagerAdapter(getChildFragmentManager(), titles, mFragments);
        // Four fragments give a limit of 3, which keeps every page alive instead of destroying
        // pages that scroll off screen.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        viewPager.setAdapter(adapter);
        viewPager.setScrollable(true);
        tabStrip.setTypeface(Typeface.DEFAULT, 0);
        tabStrip.setTextColorStateListResource(R.color.tab_text_selector);
        tabStrip.setShouldExpand(true);
        tabStrip.setViewPager(viewPager);

        // Registered on the tab strip, which has been given the pager through setViewPager and
        // passes page events on to this listener.
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reselecting the page already recorded does nothing. Moving from page 0 to page 3
                // sets currentPage to 3 and lazy-loads the coupon list.
                if (currentPage != position) {
                    currentPage = position;
                    mFragments.get(position).lazyLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting the starting page does not fire onPageSelected, so page 0 is loaded here. The
        // 200 ms delay posts the call to the handler of the current thread instead of running it
        // during view creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mFragments.get(currentPage).lazyLoad();
            }
        }, 200);
    }
}
