/*
 * Binds a bus route row holder: inject finds the required tv_name and tv_info views in the source
 * and stores them as TextViews, and reset clears both fields so the holder no longer refers to the
 * views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class BusLineAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<BusLineAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final BusLineAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = (TextView) view;
  }

  @Override public void reset(BusLineAdapter.ViewHolder target) {
    target.mTvName = null;
    target.mTvInfo = null;
  }
}
