/*
 * Adds nothing to MallDetailPagerAdapter; titles[i] becomes the tab title of fragments.get(i), so
 * titles needs one entry per fragment.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;

import java.util.ArrayList;

/**
 * Fragment pager with tab titles, under the name its older user imports.
 */
public class BaseViewPagerAdapter extends MallDetailPagerAdapter {

    public BaseViewPagerAdapter(FragmentManager fm, String[] titles, ArrayList<? extends Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
