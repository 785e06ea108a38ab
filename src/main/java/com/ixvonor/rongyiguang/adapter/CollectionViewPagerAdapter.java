/*
 * Supplies the pages of a collection ViewPager: page count and titles come from the
 * collection_titles string array, and getItem maps each position to a new pull-to-refresh
 * fragment. Positions 1 and 2 map to the coupon and recommend fragments and every other position
 * to the shop mall fragment, so the order of the title array must match that mapping.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.fragment.CollectionCouponFragment;
import com.ixvonor.rongyiguang.fragment.CollectionRecommendFragment;
import com.ixvonor.rongyiguang.fragment.CollectionShopMallFragment;

public class CollectionViewPagerAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;

    public CollectionViewPagerAdapter(FragmentManager fm, Context cxt) {
        super(fm);
        mTitles = cxt.getResources().getStringArray(R.array.collection_titles);
    }

    @Override
    public Fragment getItem(int position) {
        PullRefreshBaseFragment fragment;
        // Position 0 and any position above 2 fall to the default branch; FragmentPagerAdapter
        // calls getItem only when the FragmentManager does not already hold a fragment for that
        // position.
        switch (position) {
            case 1:
                fragment = CollectionCouponFragment.newInstance();
                break;
            case 2:
                fragment = CollectionRecommendFragment.newInstance();
                break;
            default:
                fragment = CollectionShopMallFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (mTitles == null) ? "" : mTitles[position];
    }

    @Override
    public int getCount() {
        // A null title array yields zero pages, which also keeps getPageTitle from being asked for
        // an index.
        return (mTitles == null) ? 0 : mTitles.length;
    }

}
