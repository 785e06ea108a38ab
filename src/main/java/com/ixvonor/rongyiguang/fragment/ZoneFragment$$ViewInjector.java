/*
 * Binds the two lists of the zone screen, lv_first and lv_second, into ZoneFragment's fields
 * through ButterKnife's Finder, and reset nulls both when the fragment's view goes away.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class ZoneFragment$$ViewInjector implements ButterKnife.Injector<ZoneFragment> {
  @Override public void inject(ButterKnife.Finder finder, final ZoneFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_first, "field 'mLvFirst'");
    target.mLvFirst = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_second, "field 'mLvSecond'");
    target.mLvSecond = (ListView) view;
  }

  @Override public void reset(ZoneFragment target) {
    target.mLvFirst = null;
    target.mLvSecond = null;
  }
}
