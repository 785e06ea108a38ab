/*
 * Serves pages for FragmentPagerAdapter from a fixed fragment list, with titles set separately
 * through setTitles.
 */
package com.ixvonor.rongyiguang.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager over a given list of fragments, with optional tab titles in the same order.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<? extends Fragment> fragments;
    private String[] titles;

    public BasePagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position it has no fragment for yet, so
        // replacing list entries later does not replace pages already made.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Once set, titles needs at least getCount() entries.
        return titles == null ? null : titles[position];
    }
}
