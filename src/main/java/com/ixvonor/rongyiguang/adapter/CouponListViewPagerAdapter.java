/*
 * Pages for a coupon list ViewPager, with titles from the coupon_list string array and fragments
 * supplied by the caller. getItem returns the list's second fragment for position 1 and its first
 * for every other position, so the list needs at least two entries once the title array has two or
 * more titles.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvonor.rongyiguang.R;

import java.util.ArrayList;

public class CouponListViewPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private ArrayList<Fragment> fragments;

    public CouponListViewPagerAdapter(FragmentManager fm, Context cxt, ArrayList<Fragment> fragments) {
        super(fm);
        titles = cxt.getResources().getStringArray(R.array.coupon_list);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Fragments are taken from the caller's list instead of being created here, so the caller
        // owns their construction and arguments.
        switch (position) {
            case 1:
                fragment = fragments.get(1);
                break;
            default:
                fragment = fragments.get(0);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (titles == null) ? "" : titles[position];
    }

    @Override
    public int getCount() {
        return titles.length == 0 ? 0 : titles.length;
    }

}
