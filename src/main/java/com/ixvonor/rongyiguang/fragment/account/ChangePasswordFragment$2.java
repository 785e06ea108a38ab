/*
 * Handles the reply to a password change request. On a zero status it shows a success toast,
 * broadcasts the confirmed new password locally and closes the activity. Otherwise it re-enables
 * the form inputs and shows the server's message when there is one. Both the result and failure
 * paths first dismiss the current progress dialog.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.ChangePasswordModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class ChangePasswordFragment$2
	implements UiDisplayListener<ChangePasswordModel>
{
	final ChangePasswordFragment fragment;

	ChangePasswordFragment$2(ChangePasswordFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onChangePasswordResult(ChangePasswordModel model)
	{
		ProgressDialogHelper.dismissCurrent();
		// A status of 0 is the only success case. A null model or meta goes to the else branch.
		if (model != null && model.meta != null && model.meta.status == 0)
		{
			LogUtils.d(fragment.TAG, "data--" + model.toJson());
			ToastHelper.show(fragment.getActivity(), fragment.getString(R.string.change_password_success));
			// Local receivers for this action get the new password in the userPassword extra.
			LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(new Intent("com.rongyiguang.changepassword").putExtra("userPassword", fragment.confirmPassword));
			fragment.getActivity().finish();
		}
		else
		{
			fragment.setInputsEnabled(true);
			// With no message, the only visible effect is that the inputs are enabled again.
			if (model != null && model.meta != null && StringHelper.isNotEmpty(model.meta.msg))
			{
				LogUtils.d(fragment.TAG, "data--" + model.toJson());
				ToastHelper.show(fragment.getActivity(), model.meta.msg);
			}
		}
	}

	@Override
	public void onDataLoaded(ChangePasswordModel model)
	{
		onChangePasswordResult(model);
	}

	@Override
	public void onLoadFailed()
	{
		ProgressDialogHelper.dismissCurrent();
		// Enabling the inputs again lets the user retry after a failed request.
		fragment.setInputsEnabled(true);
	}
}
