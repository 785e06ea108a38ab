/*
 * Exit button handler for the remaining-times dialog: it closes the dialog and then finishes the
 * detail activity.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

class WebDetailActivity$4 implements View.OnClickListener {
    final WebDetailActivity activity;

    WebDetailActivity$4(WebDetailActivity webDetailActivity) {
        this.activity = webDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // surplusDialog is assigned right after this listener is attached, before any click can
        // reach it.
        this.activity.surplusDialog.dismiss();
        this.activity.finish();
    }
}
