/*
 * Hosts a PaySuccessOverLimitFragment built from three string extras of the launching intent:
 * index, errorCode and errorMessage.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.profile.PaySuccessOverLimitFragment;

public class PaySuccessOverLimitActivity extends BaseAbstractActionBarActivity {

    @Override
    public Fragment createFragment() {
        // The order id is read from the extra named index, and any absent extra arrives as null.
        String orderID = getIntent().getStringExtra( "index" );
        String errorCode = getIntent().getStringExtra( "errorCode" );
        String errorMessage = getIntent().getStringExtra( "errorMessage" );
        return PaySuccessOverLimitFragment.newInstance( orderID , errorCode , errorMessage );
    }
}
