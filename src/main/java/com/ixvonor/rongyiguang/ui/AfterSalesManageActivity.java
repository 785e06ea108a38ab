/*
 * Shows the refund detail for one order. onCreate reads the "orderId" extra and starts a
 * RefundDetailController request under a progress dialog. A successful response with info is shown
 * by placing an AfterSalesRefundFinishFragment into R.id.fragmentContent. A failed request or an
 * unsuccessful result shows a toast instead. The listener is detached in onDestroy.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.order.AfterSalesRefundFinishFragment;
import com.ixvonor.rongyiguang.model.RefundDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.RefundDetailController;
import com.ixvonor.rongyiguang.param.RefundDetailParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 退单的详情页面
 */
public class AfterSalesManageActivity extends BaseActionBarActivity {
    private RefundDetailController refundDetailController;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_severalrefunds);
        // The key here is "orderId", not the "id" key read by the other after-sales activities. A
        // missing extra leaves orderId null, and it is sent as orderNum as is.
        orderId = getIntent().getStringExtra("orderId");
        // onCreate runs again after recreation, so each new instance fetches the detail afresh.
        loadRefundDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refundDetailController != null) {
            refundDetailController.setListener(null);
        }
    }

    private void loadRefundDetail() {
        if (refundDetailController == null) {
            refundDetailController = new RefundDetailController(refundDetailListener);
        }
        RefundDetailParam param = new RefundDetailParam();
        param.orderNum = orderId;
        // The param is replaced on every call before loadData, so the request carries the current
        // orderId.
        refundDetailController.refundParam = param;
        ProgressDialogHelper.showDefault(this);
        refundDetailController.loadData();
    }

    private UiDisplayListener<RefundDetailModel> refundDetailListener = new UiDisplayListener<RefundDetailModel>() {
        @Override
        public void onDataLoaded(RefundDetailModel result) {
            handleRefundDetailResponse(result);
        }

        public void handleRefundDetailResponse(RefundDetailModel result) {
            ProgressDialogHelper.dismissCurrent();
            if (result != null && result.success) {
                // A successful result without info dismisses the dialog but shows neither a
                // fragment nor a toast.
                if (result.info != null) {
                    // 显示订单的详情
                    AfterSalesRefundFinishFragment refundDetailFragment = AfterSalesRefundFinishFragment.newInstance(result.info, 0);
                    addFragment(refundDetailFragment);
                }
            } else {
                ToastHelper.show(AfterSalesManageActivity.this, R.string.loadingRefundDetailFailed);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(AfterSalesManageActivity.this, R.string.loadingRefundDetailFailed);
        }
    };

    /**
     * Uses replace, so a fragment restored with saved state gives way to the new one.
     */
    private void addFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the transaction run even if the response arrives after
        // onSaveInstanceState, where commit would throw. The cost is that this change can be lost
        // when the activity state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContent, fragment).commitAllowingStateLoss();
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
