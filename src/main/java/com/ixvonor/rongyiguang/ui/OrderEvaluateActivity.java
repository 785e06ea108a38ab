/*
 * Builds the evaluation fragment from the intent: the "type" extra decides which parcel class
 * "data" is read as. The matching class loader is set on the extras first, so the parcel is
 * unmarshalled into that class.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.MyOrderListData;
import com.ixvonor.rongyiguang.bean.OrderListData;
import com.ixvonor.rongyiguang.fragment.order.OrderEvaluateFragment;

/**
 * Evaluates the commodities of an order: "type" 1 carries a row of the order list, 0 a sub-order
 * of the order detail.
 */
public class OrderEvaluateActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        // Any type other than 1 falls through to the OrderListData branch, including a missing
        // extra, which reads as the default 0.
        if (getIntent().getIntExtra("type", 0) == 1) {
            getIntent().setExtrasClassLoader(MyOrderListData.class.getClassLoader());
            return OrderEvaluateFragment.newInstance((MyOrderListData) getIntent().getParcelableExtra("data"));
        }
        getIntent().setExtrasClassLoader(OrderListData.class.getClassLoader());
        return OrderEvaluateFragment.newInstance((OrderListData) getIntent().getParcelableExtra("data"));
    }
}
