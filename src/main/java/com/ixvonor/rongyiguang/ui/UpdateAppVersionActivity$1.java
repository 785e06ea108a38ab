/*
 * Main-thread handler fed by the download runnable: message 1 copies the shared progress value
 * into the arc view, and message 2 starts installation of the finished file.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Handler;
import android.os.Message;

class UpdateAppVersionActivity$1 extends Handler {
    final UpdateAppVersionActivity activity;

    UpdateAppVersionActivity$1(UpdateAppVersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        // Reads progress at handling time, so several queued messages may show the same latest
        // value.
        case 1:
            this.activity.progressView.setProgress(this.activity.progress);
            break;
        case 2:
            this.activity.installApk();
            break;
        }
    }
}
