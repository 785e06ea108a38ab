/*
 * Binds MyDeductibleCouponListActivity's tab strip and view pager from the required tabs and pager
 * views, and inject fails if either view is missing. reset sets both fields to null.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CustomViewPager;

public class MyDeductibleCouponListActivity$$ViewInjector<T extends MyDeductibleCouponListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'");
    target.viewPager = (CustomViewPager) view;
  }

  @Override public void reset(T target) {
    target.tabs = null;
    target.viewPager = null;
  }
}
