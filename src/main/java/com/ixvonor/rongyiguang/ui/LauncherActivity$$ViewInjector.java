/*
 * Binds the launcher's pager and page indicator fields to views looked up in the inflated layout,
 * and nulls both fields again on reset.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

public class LauncherActivity$$ViewInjector<T extends com.ixvonor.rongyiguang.ui.LauncherActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when no view has this id, so a layout
    // missing either view fails inside inject.
    view = finder.castView((View) finder.findRequiredView(source, 2131361954, "field 'mViewPager'"), 2131361954, "field 'mViewPager'");
    target.viewPager = (com.ixvonor.rongyiguang.view.CustomViewPager) view;
    view = finder.castView((View) finder.findRequiredView(source, 2131362033, "field 'mCiImg'"), 2131362033, "field 'mCiImg'");
    target.circleIndicator = (com.ixvonor.rongyiguang.view.CircleIndicator) view;
  }

  @Override public void reset(T target) {
    target.viewPager = null;
    target.circleIndicator = null;
  }
}
