/*
 * Pages through a given list of route-planning fragments and titles each page from a string array
 * resource read once in the constructor. The page count is the list's size, or zero when no list
 * was passed.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvonor.rongyiguang.R;

import java.util.ArrayList;

public class PathPlanningPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private final ArrayList<Fragment> mFragments;

    public PathPlanningPagerAdapter(FragmentManager fm, Context context,
                                    ArrayList<Fragment> fragments) {
        super(fm);
        // Titles are indexed by page position, so the array needs at least as many entries as
        // there are fragments.
        titles = context.getResources().getStringArray(R.array.path_planning_array);
        // The list is kept by reference, so later changes to it change what getCount and getItem
        // report.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments != null && position <= mFragments.size()) {
            return mFragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mFragments == null) {
            return 0;
        } else {
            return mFragments.size();
        }

    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles[position];
    }
}
