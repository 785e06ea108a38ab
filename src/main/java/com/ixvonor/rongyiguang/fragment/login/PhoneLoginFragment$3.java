/*
 * Handles the answer to the phone registration check, the first step after requestSmsCode. A
 * status of 0, or a number that is already registered, leads on to an SMS code request of type 1.
 * In that case the progress dialog stays up for PhoneLoginFragment$4 to close. In every other case
 * this class closes the dialog, stops the countdown and shows the server's message, if there is
 * one.
 */
package com.ixvonor.rongyiguang.fragment.login;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class PhoneLoginFragment$3 implements UiDisplayListener {
	final PhoneLoginFragment fragment;

	PhoneLoginFragment$3(PhoneLoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDataLoaded(Object result) {
		handleExistResult((VerifyCodeModel) result);
	}

	public void handleExistResult(VerifyCodeModel result) {
		// Status 0 reopens the invitation field and the scanner, clearing any "none" text left
		// from an earlier registered number. phoneRegistered is not assigned on this branch and
		// keeps its last value.
		if (null != result && result.meta != null && result.meta.status == 0) {
			fragment.invitationEditText.setText("");
			fragment.invitationEditText.setEnabled(true);
			fragment.barCodeImage.setEnabled(true);
			fragment.authCodeController.requestAuthCode(fragment.phoneNumber, 1);
		}else {
			// A null result counts as not registered. For a registered number the invitation field
			// is locked to the "none" text, and buildLoginParam then sends an empty share code.
			fragment.phoneRegistered = null != result && result.isExist;
			if (fragment.phoneRegistered) {
				fragment.invitationEditText.setText(R.string.invitation_code_none);
				fragment.invitationEditText.setEnabled(false);
				fragment.barCodeImage.setEnabled(false);
				fragment.authCodeController.requestAuthCode(fragment.phoneNumber, 1);
			} else {
				ProgressDialogHelper.dismissCurrent();
				fragment.resetAuthCodeButton();
				if (null != result && result.meta != null && StringHelper.isNotEmpty(result.meta.msg)) {
					ToastHelper.show(fragment.getActivity(), result.meta.msg);
				}
			}
		}
	}

	@Override
	public void onLoadFailed() {
		// A failed request also stops the countdown, so the user can ask again right away.
		ProgressDialogHelper.dismissCurrent();
		fragment.resetAuthCodeButton();
		ToastHelper.show(fragment.getActivity(), fragment.getString(R.string.request_failed_default));
	}
}
