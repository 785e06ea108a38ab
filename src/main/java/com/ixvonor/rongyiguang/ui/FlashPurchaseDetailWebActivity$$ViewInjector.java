/*
 * Binds the layout's web view into the activity's mWebView field when ButterKnife injects. On
 * reset it clears that field, so the activity no longer holds the view.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class FlashPurchaseDetailWebActivity$$ViewInjector<T extends FlashPurchaseDetailWebActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.wv_webview, "field 'mWebView'"), R.id.wv_webview, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  @Override public void reset(T target) {
    target.mWebView = null;
  }
}
