/*
 * Hosts the after-sales refund application fragment, built either from an order id or from refund
 * detail data passed in the intent. The activity keeps a reference to the fragment so it can pass
 * activity results on to it. It also reports resume and pause to Umeng analytics.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.order.AfterSalesApplyRefundFragment;
import com.ixvonor.rongyiguang.model.RefundDetailModel;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class AfterSalesApplyRefundActivity extends BaseAbstractActionBarActivity {
    private AfterSalesApplyRefundFragment refundFragment;

    @Override
    public Fragment createFragment() {
        String orderId = getIntent().getStringExtra("id");
        RefundDetailModel.RefundDetailData refundDetailData = getIntent().getParcelableExtra("data");
        // A non-empty "id" extra takes priority. Otherwise the fragment gets the "data"
        // parcelable, which is null when the intent carries neither.
        if (StringHelper.isNotEmpty(orderId)) {
            refundFragment = AfterSalesApplyRefundFragment.newInstanceWithId(orderId);
        } else {
            refundFragment = AfterSalesApplyRefundFragment.newInstanceWithData(refundDetailData);
        }
        return refundFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the fragment after the base class has handled it. The reference is
        // null only before createFragment has run.
        if (refundFragment != null) {
            refundFragment.onActivityResult(requestCode, resultCode, data);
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
