/*
 * Receives the two local broadcasts registered by the fragment and turns a reported success into a
 * server confirmation. The plain success action always counts as paid. The web Alipay action
 * counts only when its isPaySuccess extra is true, which defaults to false when absent. On
 * success, payCompleted is set and notifyPaySuccess runs. A web failure is only logged.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvonor.rongyiguang.log.LogUtils;

class PayResultReceiver extends BroadcastReceiver {
  private final ConfirmOrderFragment fragment;

  PayResultReceiver(ConfirmOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onReceive(Context context, Intent intent) {
    if (intent != null && "com.rongyiguang.couponPaySuccess".equals(intent.getAction())) {
      LogUtils.d(fragment.TAG, "intent --" + intent.getAction());
      fragment.payCompleted = true;
      fragment.notifyPaySuccess();
    } else if (intent != null && "com.rongyiguang.couponPayAliWebSuccess".equals(intent.getAction())) {
      LogUtils.d(fragment.TAG, "intent --" + intent.getAction());
      boolean isSuccess = intent.getBooleanExtra("isPaySuccess", false);
      String payMessage = intent.getStringExtra("payFailMsg");
      LogUtils.d(fragment.TAG, "isSuccess = " + isSuccess);
      LogUtils.d(fragment.TAG, "msg = " + payMessage);
      if (isSuccess) {
        fragment.payCompleted = true;
        fragment.notifyPaySuccess();
      }
    }
  }
}
