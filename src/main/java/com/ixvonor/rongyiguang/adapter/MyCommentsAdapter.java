/*
 * Adds nothing to MallDetailPagerAdapter; titles[i] is the tab title of fragments.get(i), so
 * titles needs one entry per fragment.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the user's comments, with their tab titles.
 */
public class MyCommentsAdapter extends MallDetailPagerAdapter {

    public MyCommentsAdapter(FragmentManager fm, String[] titles, ArrayList<? extends Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
