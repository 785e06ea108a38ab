/*
 * Binds HomeRecommendsActivity's tab strip, view pager and drawer layout by id; findRequiredView
 * throws with the given description when any id is missing. reset() sets the three fields back to
 * null.
 */
package com.ixvonor.rongyiguang.ui;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class HomeRecommendsActivity$$ViewInjector<T extends HomeRecommendsActivity> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.mTabs, "field 'mTabs'"), R.id.mTabs, "field 'mTabs'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'"), R.id.mViewPager, "field 'mViewPager'");
    target.mDrawerLayout = finder.castView(finder.findRequiredView(source, R.id.mDrawerLayout, "field 'mDrawerLayout'"), R.id.mDrawerLayout, "field 'mDrawerLayout'");
  }

  @Override public void reset(T target) {
    target.tabs = null;
    target.viewPager = null;
    target.mDrawerLayout = null;
  }
}
