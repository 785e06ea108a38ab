/*
 * Countdown for the SMS code button. Each tick shows the seconds left, and the end restores the
 * button through resetAuthCodeButton.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.os.CountDownTimer;
import com.ixvonor.rongyiguang.R;

class PhoneLoginFragment$2 extends CountDownTimer {
	final PhoneLoginFragment fragment;

	PhoneLoginFragment$2(PhoneLoginFragment fragment, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (null != fragment.authCodeButton) {
			// The cast binds before the division, so 59980 ms left shows 59. The null check skips
			// ticks once the views are cleared.
			fragment.authCodeButton.setText(String.format(fragment.getString(R.string.resend_countdown_format), (int) millisUntilFinished / 1000));
		}
	}

	@Override
	public void onFinish() {
		fragment.resetAuthCodeButton();
	}
}
