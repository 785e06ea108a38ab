/*
 * Tab-strip page listener that records each newly selected page in the activity's currentPosition
 * and lazily loads that page's fragment.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.view.ViewPager;

class LiveListActivity$1 implements ViewPager.OnPageChangeListener {
    final LiveListActivity outerActivity;

    LiveListActivity$1(LiveListActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The comparison skips a repeat load when the same page is reported again. For example,
        // starting at 0, selecting page 1 sets currentPosition to 1 and loads fragment 1 once.
        if (outerActivity.currentPosition != position) {
            outerActivity.currentPosition = position;
            outerActivity.mFragments.get(position).lazyLoad();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
