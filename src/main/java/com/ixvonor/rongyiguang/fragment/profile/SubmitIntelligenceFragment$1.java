/*
 * Handles the outcome of a submit request for the form fragment. Both paths first dismiss the
 * progress dialog and re-enable the inputs that onSubmit disabled. A response with meta.status 0
 * clears the form and closes the activity, and status 21 ends the session. Any other status, a
 * missing response or meta, or a load failure shows the submit error toast.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class SubmitIntelligenceFragment$1 implements UiDisplayListener {
  SubmitIntelligenceFragment$1(SubmitIntelligenceFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDataLoaded(
      Object data
  ) {
    // Assumes the controller delivers a DefaultModel; any other type fails the cast.
    handleResponse((DefaultModel) data);
  }

  public void handleResponse(
      DefaultModel response
  ) {
    ProgressDialogHelper.dismissCurrent();
    fragment.setInputsEnabled(true);
    if (response != null && response.meta != null) {
      if (response.meta.status == 0) {
        ToastHelper.show(fragment.getActivity(), R.string.submit_intelligence_success);
        fragment.mMetContact.setText("");
        fragment.mMetContent.setText("");
        fragment.getActivity().finish();
      } else if (response.meta.status ==21) {
          // 登录失效，清除会话并通知退出登录
          ToastHelper.show(fragment.getActivity(), R.string.mnable_to_access_account);
          fragment.getActivity().finish();
          // The stored jsessionid is blanked, and a local com.rongyiguang.logout broadcast goes to
          // any registered receivers.
          SharedPreferencesHelper.getInstance().putString("jsessionid", "");
          LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(new Intent("com.rongyiguang.logout"));

      }else {
        ToastHelper.show(fragment.getActivity(), R.string.submit_intelligence_error);
      }
    } else {
      ToastHelper.show(fragment.getActivity(), R.string.submit_intelligence_error);
    }
  }

  @Override public void onLoadFailed() {
    ProgressDialogHelper.dismissCurrent();
    fragment.setInputsEnabled(true);
    ToastHelper.show(fragment.getActivity(), R.string.submit_intelligence_error);
  }
  final SubmitIntelligenceFragment fragment;
}
