/*
 * Chrome client for the detail WebView: alerts keep the default handling, and any request to open
 * a new window is answered with the same WebView, so pop-ups load in place.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebDetailActivity$2 extends WebChromeClient {
    final WebDetailActivity activity;

    WebDetailActivity$2(WebDetailActivity webDetailActivity) {
        this.activity = webDetailActivity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Defers to the default handling.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(this.activity.mWebView);
        // Sending resultMsg completes the window request; returning true tells WebView a window
        // was supplied.
        resultMsg.sendToTarget();
        return true;
    }
}
