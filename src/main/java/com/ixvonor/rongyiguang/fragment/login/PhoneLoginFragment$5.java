/*
 * Handles the answer to the login by code request, restoring the login button and closing the
 * progress dialog before anything else. On success it saves the session and user details through
 * the fragment's shared preferences helper and derives the IM password. It then lets the push
 * service log in to IM, announces the login on the event bus and by local broadcast, and finishes
 * the host activity. Before finishing, it opens the intent given to newInstance, if any. Otherwise
 * it shows the server's message or a generic retry text.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.event.UserLoginEvent;
import com.ixvonor.rongyiguang.im.utils.MD5Encryption;
import com.ixvonor.rongyiguang.model.LoginAccountModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.ui.CheckCouponDialogActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;

import de.greenrobot.event.EventBus;

class PhoneLoginFragment$5 implements UiDisplayListener {
	final PhoneLoginFragment fragment;

	PhoneLoginFragment$5(PhoneLoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDataLoaded(Object result) {
		handleLoginResult((LoginAccountModel) result);
	}

	public void handleLoginResult(LoginAccountModel result) {
		fragment.loginButton.setEnabled(true);
		ProgressDialogHelper.dismissCurrent();
		if (null != result && null != result.meta && result.meta.status == 0) {
			// A status of 0 without a user result ends here with no message; the button is already
			// enabled again.
			if (null == result.result) {
				return;
			}
			if (StringHelper.isNotEmpty(result.meta.jsessionid)) {
				fragment.mSharedPreferencesHelper.putString("jsessionid", result.meta.jsessionid);
			}
			EventBus.getDefault().post("refreshHomeData");
			if (StringHelper.isNotEmpty(result.result.nickname)) {
				fragment.mSharedPreferencesHelper.putString("userNikeName", result.result.nickname);
			}
			if (StringHelper.isNotEmpty(result.result.headImg)) {
				fragment.mSharedPreferencesHelper.putString("userHead", result.result.headImg);
			}
			// Unlike the other values, the phone number is always stored. It comes from the
			// fragment's phoneNumber, which login set.
			fragment.mSharedPreferencesHelper.putString("bindPhoneNumber", fragment.phoneNumber);
			if (StringHelper.isNotEmpty(result.result.userId)) {
				fragment.mSharedPreferencesHelper.putString("userId", result.result.userId);
			}
			if (StringHelper.isNotEmpty(result.result.openId)) {
				fragment.mSharedPreferencesHelper.putString("openId", result.result.openId);
			}
			// IM credentials are kept only when both imId and userId are present. Otherwise both
			// keys are overwritten with empty strings. The password is the MD5 of imId plus a
			// fixed suffix, hashed once more with appCode appended when appCode is present. For
			// imId "a" and appCode "b" it is MD5(MD5("a" + suffix) + "b").
			if (StringHelper.isNotEmpty(result.result.imId) && StringHelper.isNotEmpty(result.result.userId)) {
				fragment.mSharedPreferencesHelper.putString("userImId", result.result.imId);
				String imPassword = MD5Encryption.encrypt(result.result.imId + "IM_PASSWORD_SALT");
				if (StringHelper.isNotEmpty(result.result.appCode)) {
					imPassword = MD5Encryption.encrypt(imPassword + result.result.appCode);
				}
				fragment.mSharedPreferencesHelper.putString("userImPwd", imPassword);
			} else {
				fragment.mSharedPreferencesHelper.putString("userImId", "");
				fragment.mSharedPreferencesHelper.putString("userImPwd", "");
			}
			// This step is skipped when the application has no push service.
			if (AppApplication.getInstance().getPushService() != null) {
				AppApplication.getInstance().getPushService().setImLoginPending(true);
				AppApplication.getInstance().getPushService().loginImIfPending();
			}
			EventBus.getDefault().post(result.result);
			EventBus.getDefault().post(new UserLoginEvent());
			// ischeck decides both the stored coupon flag and whether the coupon dialog activity
			// opens.
			if (result.result.ischeck) {
				fragment.mSharedPreferencesHelper.putBoolean("takeCouponSuccess", true);
				Utils.startActivityByClass(fragment.getActivity(), CheckCouponDialogActivity.class);
			} else {
				fragment.mSharedPreferencesHelper.putBoolean("takeCouponSuccess", false);
			}
			if (null != fragment.intent) {
				fragment.startActivity(fragment.intent);
			}
			// finish only schedules the activity's teardown, so getActivity() still returns it for
			// the broadcast that follows.
			fragment.getActivity().finish();
			Intent intent = new Intent("com.rongyiguang.login");
			LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(fragment.getActivity());
			broadcastManager.sendBroadcast(intent);
		} else if (null != result && null != result.meta && StringHelper.isNotEmpty(result.meta.msg)) {
			ToastHelper.show(fragment.getActivity(), result.meta.msg);
		} else {
			ToastHelper.show(fragment.getActivity(), R.string.login_failed_retry);
		}
	}

	@Override
	public void onLoadFailed() {
		// A network failure re-enables the button so the user can retry.
		fragment.loginButton.setEnabled(true);
		ProgressDialogHelper.dismissCurrent();
		ToastHelper.show(fragment.getActivity(), R.string.login_failed_retry);
	}
}
