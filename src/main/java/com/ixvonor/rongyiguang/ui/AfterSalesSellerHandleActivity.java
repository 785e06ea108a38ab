/*
 * Hosts the seller's after-sales handling fragment, created from an order id or from passed refund
 * detail data. It also passes an isEdit flag that defaults to false. Resume and pause are reported
 * to Umeng analytics.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.order.AfterSalesSellerHandleFragment;
import com.ixvonor.rongyiguang.model.RefundDetailModel;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class AfterSalesSellerHandleActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        String orderId = getIntent().getStringExtra("id");
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        RefundDetailModel.RefundDetailData refundDetailData = getIntent().getParcelableExtra("data");
        // An empty or missing "id" falls through to the "data" parcelable. Both branches receive
        // the same isEdit value.
        if (StringHelper.isNotEmpty(orderId)) {
            return AfterSalesSellerHandleFragment.newInstanceWithId(orderId, isEdit);
        } else {
            return AfterSalesSellerHandleFragment.newInstanceWithData(refundDetailData, isEdit);
        }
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
}
