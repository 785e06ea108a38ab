/*
 * Closes the leave-payment warning dialog when its confirm button is pressed. That dialog is built
 * with only this one button.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import com.afollestad.materialdialogs.MaterialDialog;

class PayHintDismissCallback extends MaterialDialog.ButtonCallback {
  private final ConfirmOrderFragment fragment;

  PayHintDismissCallback(ConfirmOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onPositive(MaterialDialog dialog) {
    super.onPositive(dialog);
    dialog.dismiss();
  }
}
