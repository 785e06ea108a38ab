/*
 * Binds the three views a ShopMallFragment needs from its inflated layout. It also clears them
 * again; the fragment calls inject when creating its view and reset when destroying it.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.filter.view.FilterView;
import com.ixvonor.rongyiguang.view.PageListView;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;

public class ShopMallFragment$$ViewInjector implements ButterKnife.Injector<ShopMallFragment> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final ShopMallFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = (PageListView) view;
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mPtrLayout'");
    target.mPtrLayout = (PullToRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.filter_view, "field 'mFilterView'");
    target.mFilterView = (FilterView) view;
  }

  /**
   * Nulling the fields lets late request callbacks in the fragment detect a destroyed view.
   */
  @Override public void reset(ShopMallFragment target) {
    target.mLvList = null;
    target.mPtrLayout = null;
    target.mFilterView = null;
  }
}
