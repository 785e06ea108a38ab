/*
 * Long-click listener that consumes every long press by returning true, so the WebView's default
 * long-press handling never runs.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

class WebDetailActivity$3 implements View.OnLongClickListener {
    final WebDetailActivity activity;

    WebDetailActivity$3(WebDetailActivity webDetailActivity) {
        this.activity = webDetailActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
