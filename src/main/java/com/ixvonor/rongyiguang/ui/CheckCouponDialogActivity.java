/*
 * Two-button dialog-style screen: both buttons close it, and the check button first opens
 * MyDeductibleCouponListActivity.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvonor.rongyiguang.R;

/**
 * Shown after a login that came with a coupon gift: "check" opens the user's deductible coupons.
 */
public class CheckCouponDialogActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_coupon_dialog);
        findViewById(R.id.btn_check).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view, the close button included, only finishes. finish runs after
        // startActivity, so the list takes this screen's place.
        if (v.getId() == R.id.btn_check) {
            startActivity(new Intent(this, MyDeductibleCouponListActivity.class));
        }
        finish();
    }
}
