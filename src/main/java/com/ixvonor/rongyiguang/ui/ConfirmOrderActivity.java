/*
 * Hosts the order-confirmation fragment for an OrderDetail and an order id passed in the intent,
 * and guards the back key. While the fragment is counting down, the first back press for an order
 * shows an alert instead of leaving.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.OrderDetail;
import com.ixvonor.rongyiguang.fragment.profile.ConfirmOrderFragment;
import com.umeng.analytics.MobclickAgent;

public class ConfirmOrderActivity extends BaseAbstractActionBarActivity {
    /**
     * Kept from createFragment so onBackPressed can ask the fragment about its countdown state.
     */
    private ConfirmOrderFragment orderFragment;

    @Override
    public Fragment createFragment() {
        orderFragment = ConfirmOrderFragment.newInstance((OrderDetail) getIntent().getParcelableExtra("data"), getIntent().getStringExtra("orderId"));
        return orderFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // The order id doubles as a preference key. Once it is stored as true, back behaves
        // normally.
        if(mSharedPreferencesHelper.getBoolean(getIntent().getStringExtra("orderId"))){
            super.onBackPressed();
        }
        else{
            // This is checked before isCountingDown, so an expired order exits straight away.
            if(orderFragment.isOutTime()){
                finish();
            }
            else if(orderFragment.isCountingDown()){
                showLeaveDialog();
            }
            else{
                finish();
            }
        }
    }

    public void showLeaveDialog() {
        new MaterialDialog.Builder(this)
                .content(getString(R.string.alert))
                .positiveText(getString(R.string.confirm_order_leave_content))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false).show();
        // The flag is stored as soon as the dialog is shown, so the alert appears at most once per
        // order id. The positive button only dismisses the dialog, and the next back press takes
        // the normal path.
        mSharedPreferencesHelper.putBoolean(getIntent().getStringExtra("orderId"), true);
    }

}
