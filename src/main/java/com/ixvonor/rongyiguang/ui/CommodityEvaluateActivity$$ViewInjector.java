/*
 * Binds the two views of CommodityEvaluateActivity: inject looks up the tab strip and the view
 * pager by id and assigns them to the activity's fields, and reset sets both fields back to null.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CustomViewPager;

// Generated code from Butter Knife. Do not modify!
public class CommodityEvaluateActivity$$ViewInjector<T extends com.ixvonor.rongyiguang.ui.CommodityEvaluateActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, so a missing view shows up during
    // inject rather than as a later null field.
    view = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.viewPager = (CustomViewPager) view;
  }

  @Override public void reset(T target) {
    target.tabs = null;
    target.viewPager = null;
  }
}
