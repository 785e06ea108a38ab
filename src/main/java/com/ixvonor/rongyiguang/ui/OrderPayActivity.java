/*
 * Hands the three price extras and the "data" string list to the payment fragment; a missing price
 * arrives as 0 and a missing list as null.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.commodity.OrderPayFragment;

/**
 * Chooses how to pay the given orders.
 */
public class OrderPayActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return OrderPayFragment.newInstance(getIntent().getDoubleExtra("orderPayPrice", 0), getIntent().getDoubleExtra("orderOldPrice", 0), getIntent().getDoubleExtra("orderPostage", 0), getIntent().getStringArrayListExtra("data"));
    }
}
