/*
 * Handles the public-key response that must come before a password change. When the key is usable,
 * it stores the returned rand code in preferences and passes the key to fragment.changePassword,
 * leaving the progress dialog up. When the load fails or the response is unusable, it closes the
 * dialog; only the unusable-response case also shows a failure toast.
 */
package com.ixvonor.rongyiguang.fragment.account;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class ChangePasswordFragment$1
	implements UiDisplayListener<PublicKeyModel>
{
	final ChangePasswordFragment fragment;

	ChangePasswordFragment$1(ChangePasswordFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onDataLoaded(PublicKeyModel model)
	{
		onPublicKeyResult(model);
	}

	@Override
	public void onLoadFailed()
	{
		ProgressDialogHelper.dismissCurrent();
	}

	public void onPublicKeyResult(PublicKeyModel model)
	{
		// The response is accepted only with status 0 and a non-empty key. A null model or null
		// meta falls through to the failure branch.
		if (model != null && model.meta != null && model.meta.status == 0 && StringHelper.isNotEmpty(model.meta.publicKey))
		{
			fragment.mSharedPreferencesHelper.putString("publicRandCode", model.meta.randCode);
			fragment.changePassword(model.meta.publicKey);
		}
		else
		{
			ProgressDialogHelper.dismissCurrent();
			ToastHelper.show(fragment.getActivity(), R.string.request_failed_default);
		}
	}
}
