/*
 * Runs the on-screen countdown: each message shows countdownSeconds, decrements it and reposts
 * itself a second later while it is above zero; at zero it goes home unless a detail screen was
 * opened.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Handler;
import android.os.Message;

class LoadingActivity2$1 extends Handler {
  final LoadingActivity2 activity;
  
  LoadingActivity2$1(LoadingActivity2 activity) {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    this.activity.timeText.setText(this.activity.countdownSeconds + "s");
    // Example: starting at 3 shows "3s", then "2s" and "1s" a second apart, and that third message
    // drops the count to 0 and calls goHome at once.
    this.activity.countdownSeconds--;
    if (this.activity.countdownSeconds > 0) {
      this.activity.handler.sendEmptyMessageDelayed(LoadingActivity2.requestCode, 1000L);
      return;
    }
    if (!this.activity.hasLaunchedDetail) {
      this.activity.goHome();
      return;
    }
  }
}
