/*
 * Receives the outcome of the refund detail request that the fragment starts. Every path first
 * dismisses the progress dialog shown before loading. A successful model that has info is passed
 * to showRefundData. A null or unsuccessful model, or a failed load, shows the load-failed toast.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.RefundDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class AfterSalesRefundFinishFragment$1 implements UiDisplayListener {
    final AfterSalesRefundFinishFragment fragment;

    AfterSalesRefundFinishFragment$1(AfterSalesRefundFinishFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(Object result)
    {
        handleResponse((RefundDetailModel)result);
    }

    public void handleResponse(RefundDetailModel result)
    {
        ProgressDialogHelper.dismissCurrent();
        if (result != null && result.success)
        {
            // A successful response without info closes the dialog and shows nothing, so the views
            // keep what setupStatusViews and the layout gave them.
            if (result.info != null)
            {
                RefundDetailModel.RefundDetailData data = result.info;
                fragment.showRefundData(data);
            }
        } else
        {
            ToastHelper.show(fragment.getActivity(), R.string.refund_detail_load_failed);
        }
    }

    @Override
    public void onLoadFailed()
    {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(fragment.getActivity(), R.string.refund_detail_load_failed);
    }
}
