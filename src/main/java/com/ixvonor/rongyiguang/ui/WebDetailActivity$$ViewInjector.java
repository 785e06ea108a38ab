/*
 * Binds the web_content view into WebDetailActivity.mWebView, checking that it is a WebView; reset
 * clears the field again.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class WebDetailActivity$$ViewInjector<T extends WebDetailActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if activity_web_detail lacks the id, so
    // setContentView must run before injection.
    view = (View) finder.findRequiredView(source, R.id.web_content, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.web_content, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    target.mWebView = null;
  }
}
