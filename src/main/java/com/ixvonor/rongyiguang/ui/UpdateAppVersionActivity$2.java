/*
 * Negative-button callback of the non-forced download dialog: it dismisses the dialog, raises the
 * flag the download loop checks after each chunk, and finishes the activity.
 */
package com.ixvonor.rongyiguang.ui;

import com.afollestad.materialdialogs.MaterialDialog;

class UpdateAppVersionActivity$2 extends MaterialDialog.ButtonCallback {
    final UpdateAppVersionActivity activity;

    UpdateAppVersionActivity$2(UpdateAppVersionActivity appVersionActivity) {
        this.activity = appVersionActivity;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        dialog.dismiss();
        // Set before finish so the worker thread stops writing at its next chunk and never posts
        // message 2.
        this.activity.downloadCancelled = true;
        this.activity.finish();
    }
}
