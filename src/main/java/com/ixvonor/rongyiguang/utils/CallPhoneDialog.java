package com.ixvonor.rongyiguang.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;

public class CallPhoneDialog {
    /**
     * Shows a confirmation with the number; dialing happens only in the callback that calls
     * Utils.dialPhone.
     */
    public static void showCallConfirm(final Context mContext, final String phone){
        // mContext must be able to host a dialog, since the dialog is built and shown on it.
        new MaterialDialog.Builder(mContext)
                .n(mContext.getString(R.string.dialog_title_tel))
                .o(phone)
                .p(mContext.getString(R.string.dialog_btn_call))
                .q(mContext.getString(R.string.cancel))
                .ah(true)
                .a(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void b(MaterialDialog dialog) {
                        super.b(dialog);
                        Utils.dialPhone(mContext, phone);
                    }

                    @Override
                    public void c(MaterialDialog dialog) {
                        super.c(dialog);
                    }

                })
                .mA();
    }
}
