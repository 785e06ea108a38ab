/*
 * Binds the activity's view fields and the skip click when ButterKnife.inject runs, and clears
 * them again on reset. inject looks up four views in the source by id, casts three of them to
 * their field types, stores the fourth as the plain skip view and attaches
 * LoadingActivity2$$ViewInjector$1 to it.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.view.CircleIndicator;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;

public class LoadingActivity2$$ViewInjector<T extends LoadingActivity2> implements Injector<T> {
  @Override
  public void inject(Finder finder, T target, Object source) {
    // findRequiredView takes the source and an id; the quoted text names the field in the error
    // ButterKnife raises when that view is missing.
    target.viewPager = (AutoScrollViewPager)finder.castView((View)finder.findRequiredView(source, 2131362057, "field 'mViewPager'"), 2131362057, "field 'mViewPager'");
    target.indicator = (CircleIndicator)finder.castView((View)finder.findRequiredView(source, 2131362033, "field 'mCiImg'"), 2131362033, "field 'mCiImg'");
    target.timeText = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362059, "field 'mTvTime'"), 2131362059, "field 'mTvTime'");
    View view = (View)finder.findRequiredView(source, 2131362058, "field 'mLlSkip' and method 'onSkip'");
    target.skipView = view;
    view.setOnClickListener(new LoadingActivity2$$ViewInjector$1(this, target));
  }
  
  @Override
  public void reset(T target) {
    target.viewPager = null;
    target.indicator = null;
    target.timeText = null;
    target.skipView = null;
  }
}
