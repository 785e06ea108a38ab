/*
 * Binds SaleFragment's four view fields to views found by id in a source view, and clears them
 * again. inject looks up each id and casts the view to its field's type. reset sets the same four
 * fields back to null so the fragment keeps no views.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.filter.view.FilterView;
import com.ixvonor.rongyiguang.view.QuickReturnPageListView;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;

public class SaleFragment$$ViewInjector implements ButterKnife.Injector<SaleFragment> {
  /**
   * Each required lookup throws, with the quoted field name, if the id is missing. The inflated
   * layout must therefore contain all four ids.
   */
  @Override public void inject(ButterKnife.Finder finder, final SaleFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = (QuickReturnPageListView) view;
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mPtrLayout'");
    target.mPtrLayout = (PullToRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'mLlTitleBar'");
    target.mLlTitleBar = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.filter_view, "field 'mFilterView'");
    target.mFilterView = (FilterView) view;
  }

  @Override public void reset(SaleFragment target) {
    target.mLvList = null;
    target.mPtrLayout = null;
    target.mLlTitleBar = null;
    target.mFilterView = null;
  }
}
