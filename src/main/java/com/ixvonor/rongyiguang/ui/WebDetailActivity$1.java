/*
 * Local broadcast receiver that WebDetailActivity registers for its login action; when that action
 * arrives it reloads the page so the fresh session id is appended.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WebDetailActivity$1 extends BroadcastReceiver {
    final WebDetailActivity activity;

    WebDetailActivity$1(WebDetailActivity webDetailActivity) {
        this.activity = webDetailActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents and other actions are ignored; the action match ignores case.
        if (intent != null && "com.rongyiguang.login".equalsIgnoreCase(intent.getAction())) {
            this.activity.reloadUrl();
        }
    }
}
