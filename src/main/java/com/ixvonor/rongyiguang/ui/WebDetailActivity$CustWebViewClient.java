/*
 * WebViewClient that keeps every link inside the detail WebView, logs the requested URL, and
 * copies each loaded page's title into the activity title.
 */
package com.ixvonor.rongyiguang.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.utils.StringHelper;

class WebDetailActivity$CustWebViewClient extends WebViewClient {
    final WebDetailActivity activity;

    public WebDetailActivity$CustWebViewClient(WebDetailActivity webDetailActivity) {
        this.activity = webDetailActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.d(this.activity.TAG, "url --" + url);
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Pages with an empty title keep the title set from the intent or the previous page.
        if (StringHelper.isNotEmpty(view.getTitle())) {
            this.activity.setTitle(view.getTitle());
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }
}
