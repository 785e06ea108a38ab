/*
 * Handles the change-nickname response. Every response path dismisses the progress dialog and
 * unlocks the form first. Status 0 saves the name, posts a change event and finishes the activity;
 * any other outcome only shows a toast.
 */
package com.ixvonor.rongyiguang.fragment.account;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

class ChangeUserNameFragment$2
	implements UiDisplayListener<DefaultModel>
{
	final ChangeUserNameFragment fragment;

	ChangeUserNameFragment$2(ChangeUserNameFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onChangeUserNameResult(DefaultModel model)
	{
		ProgressDialogHelper.dismissCurrent();
		fragment.setInputsEnabled(true);
		if (model != null && model.meta != null)
		{
			if (model.meta.status == 0)
			{
				// An empty name is not written, but the event is still posted and the activity
				// still finishes.
				if (StringHelper.isNotEmpty(fragment.newUserName))
					SharedPreferencesHelper.getInstance().putString("userNikeName", fragment.newUserName);
				// Subscribers receive this plain string as the event object.
				EventBus.getDefault().post("com.rongyiguang.changenikename");
				fragment.getActivity().finish();
			}
			else if (model.meta.status == 2)
			{
				// Status 2 shows the nickname-exists text filled with the submitted name, unless
				// the server sent its own message; that message takes priority.
				String message = String.format(fragment.getString(R.string.nickname_exists_format), fragment.newUserName);
				if (StringHelper.isNotEmpty(model.meta.msg))
					message = model.meta.msg;
				ToastHelper.show(fragment.getActivity(), message);
			}
			else if (StringHelper.isNotEmpty(model.meta.msg))
			{
				ToastHelper.show(fragment.getActivity(), model.meta.msg);
			}
			else
			{
				ToastHelper.show(fragment.getActivity(), R.string.request_failed_default);
			}
		}
		else
		{
			ToastHelper.show(fragment.getActivity(), R.string.request_failed_default);
		}
	}

	@Override
	public void onDataLoaded(DefaultModel model)
	{
		onChangeUserNameResult(model);
	}

	@Override
	public void onLoadFailed()
	{
		ProgressDialogHelper.dismissCurrent();
		// A transport failure shows the same generic toast as a null model or a response with a
		// missing message.
		ToastHelper.show(fragment.getActivity(), R.string.request_failed_default);
		fragment.setInputsEnabled(true);
	}
}
