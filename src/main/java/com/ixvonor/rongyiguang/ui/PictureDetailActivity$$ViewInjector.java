/*
 * Binds PictureDetailActivity's viewPager: inject finds the required view in the source by id and
 * casts it into the field, and reset clears the field to null.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PictureDetailActivity$$ViewInjector<T extends PictureDetailActivity> implements Injector<T> {

  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361954, "field 'mViewPager'");
    target.viewPager = finder.castView(view, 2131361954, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.viewPager = null;
  }

}
