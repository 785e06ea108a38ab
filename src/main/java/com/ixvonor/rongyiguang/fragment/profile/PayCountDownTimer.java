/*
 * Ticks once per interval to refresh the fragment's remaining-time text. When time runs out, it
 * hides the timer row and turns the pay button into a disabled closed-order label.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.os.CountDownTimer;
import android.view.View;
import com.ixvonor.rongyiguang.R;

class PayCountDownTimer extends CountDownTimer {
  private final ConfirmOrderFragment fragment;

  PayCountDownTimer(ConfirmOrderFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override public void onTick(long millisUntilFinished) {
    // Integer division drops the fraction, so 89999 ms shows as 89 seconds.
    fragment.updateCountdownText(millisUntilFinished / 1000);
  }

  @Override public void onFinish() {
    fragment.payCountDownTimer.cancel();
    fragment.payTimeLayout.setVisibility(View.GONE);
    fragment.payButton.setText(fragment.getString(R.string.order_closed));
    fragment.payButton.setEnabled(false);
  }
}
