/*
 * Handles page changes for the messages center pager: when a different page is selected, it
 * records the new index in the activity's currentPage and lazily loads that page's fragment.
 * Repeat selections of the current page and all scroll events are ignored.
 */
package com.ixvonor.rongyiguang.im.ui;

import android.support.v4.view.ViewPager;

import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;

class MessagesCenterActivity$1 implements ViewPager.OnPageChangeListener {
    final MessagesCenterActivity activity;

    MessagesCenterActivity$1(MessagesCenterActivity messagesCenterActivity)
    {
        super();
        activity = messagesCenterActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // currentPage starts at 0, so the first page is not lazily loaded by this listener unless
        // the user returns to it from another page.
        if(activity.currentPage != position)
        {
            activity.currentPage = position;
            // position indexes mFragments, which is filled in tab order.
            BaseViewPagerFragment fragment = activity.mFragments.get(position);
            fragment.lazyLoad();
        }
    }
}
