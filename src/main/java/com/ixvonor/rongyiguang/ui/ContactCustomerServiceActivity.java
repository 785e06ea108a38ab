/*
 * Shows the customer-service contact screen by handing the base activity a new
 * ContactCustomerServiceFragment; nothing is read from the launching intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.more.ContactCustomerServiceFragment;

/**
 * Customer service contacts.
 */
public class ContactCustomerServiceActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return ContactCustomerServiceFragment.newInstance();
    }
}
