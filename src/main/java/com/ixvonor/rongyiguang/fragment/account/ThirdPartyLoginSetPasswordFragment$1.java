/*
 * Callback for the public-key request. A loaded model goes to handlePublicKey, which decides
 * whether to go on with the set-password request. A failure closes the progress dialog and shows
 * the network error toast.
 */
package com.ixvonor.rongyiguang.fragment.account;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class ThirdPartyLoginSetPasswordFragment$1 implements UiDisplayListener<PublicKeyModel> {
    final ThirdPartyLoginSetPasswordFragment fragment;

    ThirdPartyLoginSetPasswordFragment$1(ThirdPartyLoginSetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(PublicKeyModel model) {
        // The model is passed on unchecked; a null model or a bad status is handled in the
        // fragment.
        this.fragment.handlePublicKey(model);
    }

    @Override
    public void onLoadFailed() {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(fragment.getActivity(), R.string.net_error);
    }
}
