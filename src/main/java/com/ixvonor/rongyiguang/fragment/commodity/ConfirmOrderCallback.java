/*
 * Handles the reply to an order-confirmation request made from the commodity detail screen and, on
 * success, opens the order confirmation screen. The progress dialog is dismissed on every path. A
 * null reply, a false success flag or a transport failure each show the generic failure toast.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.content.Intent;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.ConfirmOrderModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.ui.ConfirmCommodityOrderActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import java.util.ArrayList;

class ConfirmOrderCallback implements UiDisplayListener {
    private final CommodityDetailFragment detailFragment;

    ConfirmOrderCallback(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onDataLoaded(Object result) {
        handleConfirmOrder((ConfirmOrderModel) result);
    }

    @Override
    public void onLoadFailed() {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(detailFragment.getActivity(), R.string.request_failed_default);
    }

    public void handleConfirmOrder(ConfirmOrderModel confirmModel) {
        ProgressDialogHelper.dismissCurrent();
        if (confirmModel == null || !confirmModel.success) {
            ToastHelper.show(detailFragment.getActivity(), R.string.request_failed_default);
            return;
        }
        // A successful reply without info ends with no navigation and no toast.
        if (confirmModel.info != null) {
            Intent intent = new Intent(detailFragment.getActivity(), ConfirmCommodityOrderActivity.class);
            // The list holds exactly one entry, the orderModelId from the reply, and is passed as
            // the "data" extra.
            ArrayList list = new ArrayList<>();
            list.add(confirmModel.info.orderModelId);
            intent.putExtra("data", list);
            detailFragment.startActivity(intent);
        }
    }
}
