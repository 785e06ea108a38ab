/*
 * Binds AppDownloadFragment's list view from a root view. inject looks up lv_list and stores it in
 * mLvList, and reset clears that field again.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.PageListView;

public class AppDownloadFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.AppDownloadFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.AppDownloadFragment target, Object source) {
    View view;
    // This is a required lookup, and the description string names the field in the error raised
    // when lv_list is absent.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = (PageListView) view;
  }

  @Override public void reset(com.ixvonor.rongyiguang.fragment.AppDownloadFragment target) {
    target.mLvList = null;
  }
}
