/*
 * Looks up the bus-line list and its empty-state text in the inflated layout and assigns them to
 * the fragment's fields, failing if either id is missing. reset sets both fields back to null.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class BusLineFragment$$ViewInjector implements ButterKnife.Injector<BusLineFragment> {
  @Override public void inject(ButterKnife.Finder finder, final BusLineFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_bus_line, "field 'mLvBusLine'");
    target.mLvBusLine = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_empty_view, "field 'mTvEmptyView'");
    target.mTvEmptyView = (TextView) view;
  }

  @Override public void reset(BusLineFragment target) {
    target.mLvBusLine = null;
    target.mTvEmptyView = null;
  }
}
