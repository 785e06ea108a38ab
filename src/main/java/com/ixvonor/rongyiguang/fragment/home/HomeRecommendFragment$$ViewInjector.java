/*
 * Binds the recommend page's views with ButterKnife: inject looks up the tab strip and the view
 * pager by resource id, requiring both, and stores them in tabStrip and viewPager; reset sets both
 * fields back to null.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

public class HomeRecommendFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.home.HomeRecommendFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361964, "field 'mTabs'");
    target.tabStrip = finder.castView(view, 2131361964, "field 'mTabs'");
    view = finder.findRequiredView(source, 2131361954, "field 'mViewPager'");
    target.viewPager = finder.castView(view, 2131361954, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.tabStrip = null;
    target.viewPager = null;
  }
}
