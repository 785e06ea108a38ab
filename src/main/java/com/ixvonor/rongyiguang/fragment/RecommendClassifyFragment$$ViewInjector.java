/*
 * Binds the two list-screen views of RecommendClassifyFragment from its inflated layout into the
 * fragment's fields. inject looks each one up by id and casts it to its field type; reset clears
 * both fields to null so the fragment no longer holds those views.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.QuickReturnPageListView;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;

public class RecommendClassifyFragment$$ViewInjector implements ButterKnife.Injector<RecommendClassifyFragment> {
    @Override public void inject(ButterKnife.Finder finder, RecommendClassifyFragment target,
            Object source)
    {
        // findRequiredView uses the quoted field description when it reports a missing view, so
        // the ids and the casts below must match the layout.
        View view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
        target.mLvList = (QuickReturnPageListView)view;
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mPtrLayout'");
        target.mPtrLayout = (PullToRefreshLayout)view;
    }

    @Override public void reset(RecommendClassifyFragment target)
    {
        target.mLvList = null;
        target.mPtrLayout = null;
    }
}
