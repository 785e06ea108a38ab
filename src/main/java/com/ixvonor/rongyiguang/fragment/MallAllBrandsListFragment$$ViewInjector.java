/*
 * Binds the views with ids lv_list, ptr_layout and filter_view into the fragment's list,
 * pull-to-refresh and filter fields, and nulls those fields again on reset.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.filter.view.FilterView;
import com.ixvonor.rongyiguang.view.PageListView;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;

public class MallAllBrandsListFragment$$ViewInjector implements ButterKnife.Injector<MallAllBrandsListFragment> {
    @Override public void inject(ButterKnife.Finder finder, final MallAllBrandsListFragment target, Object source) {
        View view;
        // Each lookup is required, so a missing id fails with the quoted field name in its message
        // instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
        target.mLvList = (PageListView) view;
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mPtrLayout'");
        target.mPtrLayout = (PullToRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.filter_view, "field 'mFilterView'");
        target.mFilterView = (FilterView) view;
    }

    /**
     * The fragment calls this through ButterKnife.reset in onDestroyView, so it holds no views
     * between view lifetimes.
     */
    @Override public void reset(MallAllBrandsListFragment target) {
        target.mLvList = null;
        target.mPtrLayout = null;
        target.mFilterView = null;
    }
}
