/*
 * Handles the server's answer to a payment confirmation and sends the user to the matching result
 * screen. A non-empty result first tells the order list to refresh through a local broadcast. It
 * then opens PaymentSuccessActivity or PaySuccessOverLimitActivity depending on errno and finishes
 * the host activity with result code 10. An empty, failed or non-zero-status answer falls back to
 * the fragment's retryPaySuccess.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.OrderSuccessDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.ui.PaySuccessOverLimitActivity;
import com.ixvonor.rongyiguang.ui.PaymentSuccessActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;

class OrderPaySuccessCallback implements UiDisplayListener {
  private final ConfirmOrderFragment fragment;

  OrderPaySuccessCallback(ConfirmOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDataLoaded(Object data) {
    handleOrderSuccess((OrderSuccessDetailModel) data);
  }

  public void handleOrderSuccess(OrderSuccessDetailModel result) {
    // Cleared first, so notifyPaySuccess, reached through retryPaySuccess, is allowed to send
    // another request.
    fragment.paySuccessPending = false;
    if (result != null && result.meta != null) {
      if (result.meta.status == 0) {
        if (result.result != null && result.result.size() > 0) {
          if (StringHelper.isNotEmpty(fragment.orderId)){
            Intent intent = new Intent();
            intent.setAction("com.rongyiguang.updateorderlistdata");
            intent.putExtra("id", fragment.orderId);
            LocalBroadcastManager.getInstance(fragment.getActivity())
                .sendBroadcast(intent);
          }
          // An errno of "0" opens the normal success screen with the first item's name, number and
          // score. Any other non-empty errno opens the over-limit screen with the code and
          // message. An empty errno opens neither screen and leaves this one open.
          if (StringHelper.isNotEmpty(result.errno)){
            if ("0".equals(result.errno)){
              Intent intent = new Intent(fragment.getActivity(), PaymentSuccessActivity.class);
              intent.putExtra("title", result.result.get(0).name);
              intent.putExtra("number", result.result.get(0).number);
              intent.putExtra("data", result.result.get(0).score);
              fragment.startActivity(intent);
              fragment.getActivity().setResult(10);
              fragment.getActivity().finish();
            } else {
              Intent intent = new Intent(fragment.getActivity(), PaySuccessOverLimitActivity.class);
              String type;
              // trade_way is compared as text, so a value of 5 labels the payment as WeChat and
              // anything else as Alipay.
              if ("5".equals(String.valueOf(result.result.get(0).trade_way))){
                type = fragment.getString(R.string.pay_type_wechat);
              } else {
                type = fragment.getString(R.string.pay_type_alipay);
              }
              intent.putExtra("errorCode", result.errno);
              intent.putExtra("errorMessage", result.errMsg);
              intent.putExtra("index", type);
              fragment.startActivity(intent);
              fragment.getActivity().setResult(10);
              fragment.getActivity().finish();
            }
          }
          // Reset on any non-empty result, whatever the errno, so a later confirmation starts with
          // the full retry budget.
          fragment.retryCount = 1;
        } else {
          fragment.retryPaySuccess();
        }
      } else {
        fragment.retryPaySuccess();
      }
    } else {
      fragment.retryPaySuccess();
    }
  }

  @Override public void onLoadFailed() {
    fragment.paySuccessPending = false;
    fragment.retryPaySuccess();
  }
}
