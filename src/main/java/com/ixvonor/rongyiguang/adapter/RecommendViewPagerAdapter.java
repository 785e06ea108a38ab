/*
 * Supplies a pager with fragments and tab titles. The page count and titles come from the
 * recommend_titles string array, and the pages come from the fragment list passed in.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvonor.rongyiguang.R;

import java.util.ArrayList;

public class RecommendViewPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> mFragments;
    private final String[] mTitles;

    public RecommendViewPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragments) {
        super(fm);
        mTitles = context.getResources().getStringArray(R.array.recommend_titles);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 1 maps to the second fragment and every other position to the first, so the
        // list needs at least two entries once position 1 is reached.
        switch (position) {
            case 1:
                fragment = mFragments.get(1);
                break;
            default:
                fragment = mFragments.get(0);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        if (mTitles != null) {
            title = mTitles[position];
        }
        return title;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (mTitles != null) {
            // The pager has zero pages when no titles were loaded.
            count = mTitles.length;
        }
        return count;
    }
}
