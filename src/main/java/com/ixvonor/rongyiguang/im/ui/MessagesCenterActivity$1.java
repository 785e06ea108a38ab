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
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        // currentPage starts at 0, so the first page never gets lazyLoad from here. Reselecting
        // the current page does not reload it.
        if(activity.currentPage != i)
        {
            activity.currentPage = i;
            // i indexes mFragments, which is filled in tab order.
            BaseViewPagerFragment fragment = activity.mFragments.get(i);
            fragment.lazyLoad();
        }
    }
}
