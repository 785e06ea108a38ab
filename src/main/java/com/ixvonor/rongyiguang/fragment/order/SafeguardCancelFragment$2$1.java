/*
 * Button callback for the cancel-success dialog. Pressing the positive button runs the default
 * handling, then finishes the hosting activity.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;

class SafeguardCancelFragment$2$1 extends MaterialDialog.ButtonCallback {
    final SafeguardCancelFragment$2 listener;

    SafeguardCancelFragment$2$1(SafeguardCancelFragment$2 listener) {
        this.listener = listener;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        this.listener.fragment.getActivity().finish();
    }
}
