/*
 * Binds the activity's tab strip and view pager from its layout: inject looks up each required
 * view by id and casts it into the matching field, and reset sets both fields back to null.
 */
package com.ixvonor.rongyiguang.im.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class MessagesCenterActivity$$ViewInjector<T extends com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.mTabs, "field 'mTabs'");
    target.tabs = finder.castView(view, R.id.mTabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.viewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.tabs = null;
    target.viewPager = null;
  }
}
