/*
 * Shows a confirmation dialog before placing a phone call. The dialog displays the number; its
 * confirm button hands the number to Utils.dialPhone and then closes the dialog, while its cancel
 * button or a touch outside closes it without dialing.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.Utils;

import lib.Effectstype;
import lib.NiftyDialogBuilder;

public class CallPhoneDialog {

    public static void callPhone(Context context, String phoneNumber) {

        // A new builder is made on each call, so every invocation shows its own dialog, and the
        // click listeners below capture that builder to dismiss it.
        final NiftyDialogBuilder dialogBuilder = new NiftyDialogBuilder(context, R.style.dialog_untran);

        dialogBuilder.withTitle(context.getString(R.string.call_phone_number))
                .withMessage(phoneNumber)
                .withDuration(700)
                .withEffect(Effectstype.Fadein)
                .withButton1Text(context.getString(R.string.confirm))
                .withButton2Text(context.getString(R.string.cancel))
                .isCancelableOnTouchOutside(true)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.dialPhone(context, phoneNumber);
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                }).show();

    }


}
