/*
 * Listens to page changes of the recommend pager and starts loading a child page only when it
 * becomes newly selected. Scroll callbacks are ignored.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.support.v4.view.ViewPager;

class HomeRecommendFragment$1 implements ViewPager.OnPageChangeListener {
    final HomeRecommendFragment fragment;

    HomeRecommendFragment$1(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Comparing with currentPage skips a repeat selection of the same page. For a move from
        // page 0 to 1, only child 1 is asked to load, and currentPage becomes 1.
        if (this.fragment.currentPage != position) {
            this.fragment.currentPage = position;
            (this.fragment.mFragments.get(position)).lazyLoad();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
