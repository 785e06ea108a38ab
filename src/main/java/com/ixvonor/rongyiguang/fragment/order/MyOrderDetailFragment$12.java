/*
 * Callback for the order status check that runs before payment. If the status is fine, it goes on
 * to the fragment's pay step. Known error codes each open a specific dialog, and any other error
 * shows the server message or a default toast.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.CheckOrderStatusModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class MyOrderDetailFragment$12
    implements UiDisplayListener
{

    final MyOrderDetailFragment fragment;

    public void onCheckOrderStatus(CheckOrderStatusModel model)
    {
        ProgressDialogHelper.dismissCurrent();
        if (model != null)
        {
            if (model.isSuccess())
            {
                // The status is fine, so payment proceeds; the return keeps the error branches
                // below from running.
                fragment.onPayClick();
                return;
            }
            // Each of these server error codes gets its own dialog
            if (model.meta.errno == 1015202)
            {
                // For 1015202 the delete confirm needs a non-empty closeOrderNums list and a
                // non-empty message. If either is missing, nothing is shown at all, not even a
                // toast.
                if (model.result != null && model.result.data != null && model.result.data.closeOrderNums != null && model.result.data.closeOrderNums.size() > 0 && StringHelper.isNotEmpty(model.getMetaMessage()))
                {
                    fragment.showDeleteConfirm(model.getMetaMessage(), model.result.data.closeOrderNums);
                }
            } else
            {
                if (model.meta.errno == 1015203)
                {
                    // For 1015203 an error dialog appears only when the message is non-empty. The
                    // return skips the toast fallback either way.
                    if (StringHelper.isNotEmpty(model.getMetaMessage()))
                    {
                        fragment.showErrorDialog(model.getMetaMessage());
                    }
                    return;
                }
                if (model.meta.errno == 1015204)
                {
                    // 1015204 and 1015205 both open the price-change confirm with true as the
                    // second argument; they differ only in the first flag, true for 1015204 and
                    // false for 1015205.
                    fragment.showPriceChangeConfirm(true, true);
                    return;
                }
                if (model.meta.errno == 1015205)
                {
                    fragment.showPriceChangeConfirm(false, true);
                } else
                {
                    // Any other error code shows the meta message, or the default request-failed
                    // text when that message is empty.
                    String message = model.getMetaMessage();
                    if (StringHelper.isEmpty(message))
                    {
                        message = fragment.getString(R.string.request_failed_default);
                    }
                    ToastHelper.show(fragment.getActivity(), message);
                }
            }
        } else
        {
            ToastHelper.show(fragment.getActivity(), R.string.request_failed_default);
        }
    }

    @Override
    public void onDataLoaded(Object obj)
    {
        onCheckOrderStatus((CheckOrderStatusModel)obj);
    }

    @Override
    public void onLoadFailed()
    {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(fragment.getActivity(), R.string.request_failed_default);
    }

    MyOrderDetailFragment$12(MyOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
