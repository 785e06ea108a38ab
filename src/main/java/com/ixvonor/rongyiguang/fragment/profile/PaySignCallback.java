/*
 * Acts on the server's signed payment request according to its result type. Type 1 opens a web
 * payment page, type 3 passes an Alipay sign string to PayHelper, and type 5 passes the four
 * WeChat fields. The pay button and refresh spinner are reset before any branch, so the user can
 * tap again whatever the outcome. PayHelper is created once on the fragment and reused, and it
 * reports back through the fragment's onPayResult.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.content.Intent;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.PaySignModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.ui.PayWebDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import msp.PayHelper;

class PaySignCallback implements UiDisplayListener {
  private final ConfirmOrderFragment fragment;

  PaySignCallback(ConfirmOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDataLoaded(Object result) {
    handlePaySignResult((PaySignModel) result);
  }

  public void handlePaySignResult(PaySignModel result) {
    // Re-enabled here because submitPayment and startPayment disabled the button before sending
    // the request.
    fragment.payButton.setEnabled(true);
    fragment.swipeRefreshLayout.setRefreshing(false);
    if (result != null && result.meta != null && result.meta.status == 0) {
      if (result.result != null && result.result.body != null) {
        if (result.result.type == 1) {
          // A zero or negative total needs no web payment, so the order goes straight to
          // confirmation.
          if (fragment.orderDetail.totalCost > 0){
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("url", result.result.body.sHtmlText);
            intent.setClass(fragment.getActivity(), PayWebDetailActivity.class);
            fragment.startActivity(intent);
          } else {
            fragment.notifyPaySuccess();
          }
        } else if (result.result.type == 3) {
          if (fragment.payHelper == null) {
            fragment.payHelper = new PayHelper(fragment.getActivity(), fragment);
          }
          // An empty sign string shows the sign-failed toast instead of calling the SDK.
          if (StringHelper.isNotEmpty(result.result.body.zhifubaoSign)) {
            fragment.payHelper.payByAlipay(result.result.body.zhifubaoSign);
          } else {
            ToastHelper.show(fragment.getActivity(), R.string.pay_sign_failed);
          }
        } else if (result.result.type == 5) {
          if (fragment.payHelper == null) {
            fragment.payHelper = new PayHelper(fragment.getActivity(), fragment);
          }
          // All four fields must be non-empty. If any is missing, the sign-failed toast shows and
          // no payment starts.
          if (StringHelper.isNotEmpty(result.result.body.app_signature) &&
              StringHelper.isNotEmpty(result.result.body.prepayid) &&
              StringHelper.isNotEmpty(result.result.body.timestamp) &&
              StringHelper.isNotEmpty(result.result.body.noncestr)){
            LogUtils.d(fragment.TAG, "data.result type = " + result.result.type);
            fragment.payHelper.payByWechat(result.result.body.app_signature, result.result.body.prepayid, result.result.body
                .timestamp, result.result.body.noncestr);
          } else {
            ToastHelper.show(fragment.getActivity(), R.string.pay_sign_failed);
          }
        }
      } else {
        ToastHelper.show(fragment.getActivity(), R.string.pay_sign_failed);
      }
    } else {
      // For a non-zero status, the server's message is shown when present, with the generic
      // sign-failed text as the fallback.
      if (result != null && result.meta != null && StringHelper.isNotEmpty(result.meta.msg)) {
        ToastHelper.show(fragment.getActivity(), result.meta.msg);
      } else {
        ToastHelper.show(fragment.getActivity(), R.string.pay_sign_failed);
      }
    }
  }

  /**
   * A network failure also restores the button and spinner, so the user can retry the sign
   * request.
   */
  @Override public void onLoadFailed() {
    fragment.payButton.setEnabled(true);
    fragment.swipeRefreshLayout.setRefreshing(false);
    ToastHelper.show(fragment.getActivity(), R.string.pay_sign_failed);
  }
}
