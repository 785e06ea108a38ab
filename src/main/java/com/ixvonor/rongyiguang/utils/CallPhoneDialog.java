/*
 * Asks the user to confirm a call: a cancelable Material dialog shows the number, and the number
 * is dialed through Utils.dialPhone only when the positive button is pressed.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;

public class CallPhoneDialog {
    public static void showCallConfirm(final Context mContext, final String phone){
        new MaterialDialog.Builder(mContext)
                .title(mContext.getString(R.string.dialog_title_tel))
                .content(phone)
                .positiveText(mContext.getString(R.string.dialog_btn_call))
                .negativeText(mContext.getString(R.string.cancel))
                .cancelable(true)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The phone captured when the dialog was built is the number dialed, the
                        // same one shown as content.
                        Utils.dialPhone(mContext, phone);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Cancel runs only the default handling, so no call is placed.
                        super.onNegative(dialog);
                    }

                })
                .show();
    }
}
