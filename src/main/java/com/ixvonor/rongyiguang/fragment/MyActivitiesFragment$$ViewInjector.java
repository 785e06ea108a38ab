/*
 * Binds MyActivitiesFragment's list and pull-to-refresh layout from the source view into its
 * fields, and findRequiredView fails if either is missing. reset nulls both fields.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.PageListView;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;

public class MyActivitiesFragment$$ViewInjector implements ButterKnife.Injector<MyActivitiesFragment> {
  @Override public void inject(ButterKnife.Finder finder, MyActivitiesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = (PageListView) view;
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mPtrLayout'");
    target.mPtrLayout = (PullToRefreshLayout) view;
  }

  @Override public void reset(MyActivitiesFragment target) {
    target.mLvList = null;
    target.mPtrLayout = null;
  }
}
