/*
 * Hosts the cart list fragment with its two boolean arguments fixed at true and false; no intent
 * extras are read.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.shoppingcard.ShoppingCartListFragment;

/**
 * The shopping cart outside the home screen.
 */
public class ShoppingCartActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ShoppingCartListFragment.newInstance(true, false);
    }
}
