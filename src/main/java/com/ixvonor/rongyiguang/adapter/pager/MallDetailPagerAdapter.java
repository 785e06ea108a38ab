/*
 * Wraps BasePagerAdapter so that the pages and their titles come together in the constructor;
 * titles[i] is the title of page i.
 */
package com.ixvonor.rongyiguang.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Fragment pager whose tab titles are given with the pages.
 */
public class MallDetailPagerAdapter extends BasePagerAdapter {

    public MallDetailPagerAdapter(FragmentManager fm, String[] titles, ArrayList<? extends Fragment> fragments) {
        super(fm, fragments);
        setTitles(titles);
    }
}
