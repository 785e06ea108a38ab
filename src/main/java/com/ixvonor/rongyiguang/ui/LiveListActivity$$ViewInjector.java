/*
 * Fills the tab strip, pager and drawer fields of a LiveListActivity from views in its inflated
 * layout, and nulls the same three fields on reset.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

public class LiveListActivity$$ViewInjector<T extends com.ixvonor.rongyiguang.ui.LiveListActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted description if the id is absent, and the cast on the next
    // line throws if the view has another type, so a wrong layout fails here rather than later.
    view = finder.castView((View) finder.findRequiredView(source, 2131361964, "field 'mTabs'"), 2131361964, "field 'mTabs'");
    target.tabs = (com.astuetz.PagerSlidingTabStrip) view;
    // This is the same id the launcher's pager uses.
    view = finder.castView((View) finder.findRequiredView(source, 2131361954, "field 'mViewPager'"), 2131361954, "field 'mViewPager'");
    target.viewPager = (com.ixvonor.rongyiguang.view.CustomViewPager) view;
    view = finder.castView((View) finder.findRequiredView(source, 2131361951, "field 'mDrawerLayout'"), 2131361951, "field 'mDrawerLayout'");
    target.mDrawerLayout = (android.support.v4.widget.DrawerLayout) view;
  }

  @Override public void reset(T target) {
    target.tabs = null;
    target.viewPager = null;
    target.mDrawerLayout = null;
  }
}
