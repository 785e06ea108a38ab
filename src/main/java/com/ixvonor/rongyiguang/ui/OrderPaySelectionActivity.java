/*
 * Uses "content" as the title when it is non-empty, then reads the OrderDetail parcel from "data"
 * and opens the confirm-and-pay fragment with the order and its id.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.OrderDetail;
import com.ixvonor.rongyiguang.fragment.profile.ConfirmOrderFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;

/**
 * Chooses Alipay or WeChat for a submitted group-coupon order ("data") and pays it; a paid order
 * ends this screen with result 10. "content" names the order.
 */
public class OrderPaySelectionActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        String content = getIntent().getStringExtra("content");
        if (StringHelper.isNotEmpty(content)) {
            setTitle(content);
        }
        // The loader has to be set before getParcelableExtra, because that call unmarshals the
        // extras with it.
        getIntent().setExtrasClassLoader(OrderDetail.class.getClassLoader());
        OrderDetail order = getIntent().getParcelableExtra("data");
        // A missing order gives a null id here rather than throwing a NullPointerException.
        return ConfirmOrderFragment.newInstance(order, order != null ? order.orderId : null);
    }
}
