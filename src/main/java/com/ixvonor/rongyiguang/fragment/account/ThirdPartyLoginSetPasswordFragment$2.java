/*
 * Callback for the set-password request. A loaded model goes to handleSetPasswordResult, which
 * also closes the progress dialog.
 */
package com.ixvonor.rongyiguang.fragment.account;

import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;

class ThirdPartyLoginSetPasswordFragment$2 implements UiDisplayListener<DefaultModel> {
    final ThirdPartyLoginSetPasswordFragment fragment;

    ThirdPartyLoginSetPasswordFragment$2(ThirdPartyLoginSetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(DefaultModel model) {
        this.fragment.handleSetPasswordResult(model);
    }

    @Override
    public void onLoadFailed() {
        // A failure only closes the dialog opened in requestPublicKey; no message is shown and the
        // screen stays open.
        ProgressDialogHelper.dismissCurrent();
    }
}
