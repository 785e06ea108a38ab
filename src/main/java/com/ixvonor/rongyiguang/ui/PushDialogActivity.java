/*
 * Has no layout of its own and shows only an alert built from the intent. It finishes itself
 * whenever the dialog goes away, whether by check, cancel or back.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.ixvonor.rongyiguang.R;

/**
 * Daily pushed-coupon notice (v5): "check" opens the coupons of the malls in "id".
 */
public class PushDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(getIntent().getStringExtra("title"))
                .setPositiveButton(R.string.check, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is read from this activity's own intent and passed on unchanged
                        // as PushCouponActivity's "id" extra.
                        startActivity(new Intent(PushDialogActivity.this, PushCouponActivity.class)
                                .putExtra("id", getIntent().getStringExtra("id")));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismiss fires for both buttons and for back or an outside touch, so this
                        // one finish covers every way out.
                        finish();
                    }
                })
                .show();
    }
}
