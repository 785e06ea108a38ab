/*
 * Binds the tab strip and the pager of a RebateListActivity to their views by id, and clears both
 * references again on reset.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CustomViewPager;

public class RebateListActivity$$ViewInjector<T extends RebateListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, so a layout without these
    // views stops inject instead of leaving the fields null.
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
