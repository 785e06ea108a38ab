/*
 * Binds the layout's toolbar, web view and search input into the activity's toolbar, mWebView and
 * searchInput fields when ButterKnife injects. It also attaches a click listener to the search
 * input that calls openCommoditySearch on the activity. reset nulls all three fields but leaves
 * the listener on the view.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class FlashPurchaseWebActivity$$ViewInjector<T extends FlashPurchaseWebActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'"), R.id.toolbar, "field 'mToolBar'");
    target.toolbar = (Toolbar) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.wv_webview, "field 'mWebView'"), R.id.wv_webview, "field 'mWebView'");
    target.mWebView = (WebView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.searchInput, "field 'mEtSearchContent' and method 'onSearchFlashCommodity'"), R.id.searchInput, "field 'mEtSearchContent'");
    target.searchInput = (EditText) view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so
    // rapid taps open the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openCommoditySearch();
      }
    });
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.mWebView = null;
    target.searchInput = null;
  }
}
