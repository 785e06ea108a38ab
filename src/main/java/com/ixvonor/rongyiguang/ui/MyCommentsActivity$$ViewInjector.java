/*
 * Binds MyCommentsActivity's tab strip and view pager from the required tabs and pager views, and
 * inject fails if either is absent. reset clears both fields so the activity drops its view
 * references.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CustomViewPager;

public class MyCommentsActivity$$ViewInjector<T extends MyCommentsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'viewPager'"), R.id.pager, "field 'viewPager'");
    target.viewPager = (CustomViewPager) view;
  }

  @Override public void reset(T target) {
    target.tabs = null;
    target.viewPager = null;
  }
}
