/*
 * Binds PayWebDetailActivity's view fields: inject looks up each required view in the source by id
 * and casts it into the matching target field, and reset sets both fields back to null.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PayWebDetailActivity$$ViewInjector<T extends PayWebDetailActivity> implements Injector<T> {

  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362022, "field 'mWebView'");
    target.mWebView = finder.castView(view, 2131362022, "field 'mWebView'");
    view = finder.findRequiredView(source, 2131362119, "field 'mSwipeContainer'");
    target.swipeContainer = finder.castView(view, 2131362119, "field 'mSwipeContainer'");
  }

  @Override public void reset(T target) {
    target.mWebView = null;
    target.swipeContainer = null;
  }


}
