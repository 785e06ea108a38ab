/*
 * Handles the answer to an SMS or voice code request, using the fragment's isSms flag to tell
 * which kind was asked for. It always closes the progress dialog first. On success it confirms
 * which kind was sent and makes the voice code option available. On failure it undoes the UI state
 * of whichever request was running and shows the server's message or a default one.
 */
package com.ixvonor.rongyiguang.fragment.login;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class PhoneLoginFragment$4 implements UiDisplayListener {
	final PhoneLoginFragment fragment;

	PhoneLoginFragment$4(PhoneLoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDataLoaded(Object result) {
		handleAuthCodeResult((VerifyCodeModel) result);
	}

	public void handleAuthCodeResult(VerifyCodeModel result) {
		ProgressDialogHelper.dismissCurrent();
		if (null != result && result.meta != null
			&& result.meta.status == 0) {
			if (fragment.isSms) {
				ToastHelper.show(fragment.getActivity(), fragment.getString(R.string.sms_code_sent));
			} else {
				ToastHelper.show(fragment.getActivity(), fragment.getString(R.string.voice_code_sent));
			}
			// The voice option becomes clickable after either kind of code succeeds.
			fragment.enableVoiceCodeButton();
		} else {
			if (fragment.isSms) {
				// Clearing isSms means a later voice request is reported as voice.
				// resetAuthCodeButton also cancels the running 60 s countdown.
				fragment.isSms = false;
				fragment.resetAuthCodeButton();
			} else {
				fragment.enableVoiceCodeButton();
			}
			if (null != result && result.meta != null && StringHelper.isNotEmpty(result.meta.msg)) {
				ToastHelper.show(fragment.getActivity(), result.meta.msg);
			}
		}
	}

	@Override
	public void onLoadFailed() {
		ProgressDialogHelper.dismissCurrent();
		if (fragment.isSms) {
			fragment.isSms = false;
			fragment.resetAuthCodeButton();
		} else {
			fragment.enableVoiceCodeButton();
		}
		ToastHelper.show(fragment.getActivity(), fragment.getString(R.string.request_failed_default));
	}
}
