/*
 * Callback for an order action request. It dismisses the progress dialog, reloads the order detail
 * on success, and otherwise shows a toast whose text depends on how the request failed.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class MyOrderDetailFragment$18
    implements UiDisplayListener
{

    final MyOrderDetailFragment fragment;

    public void onActionResult(BaseMetaModel model)
    {
        ProgressDialogHelper.dismissCurrent();
        if (model != null)
        {
            if (model.isSuccess())
            {
                // No toast is shown on success; the reloaded detail is the only feedback.
                fragment.loadOrderDetail(true);
            } else
            {
                // Server-side failure: the meta message is shown, or the default request-failed
                // text when that message is empty.
                String message = model.getMetaMessage();
                if (StringHelper.isEmpty(message))
                {
                    message = fragment.getString(R.string.request_failed_default);
                }
                ToastHelper.show(fragment.getActivity(), message);
            }
        } else
        {
            // A null model and a transport failure both use order_receive_failed, not the default
            // text that the server-error branch falls back to.
            ToastHelper.show(fragment.getActivity(), fragment.getString(R.string.order_receive_failed));
        }
    }

    @Override
    public void onDataLoaded(Object obj)
    {
        onActionResult((BaseMetaModel)obj);
    }

    @Override
    public void onLoadFailed()
    {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(fragment.getActivity(), fragment.getString(R.string.order_receive_failed));
    }

    MyOrderDetailFragment$18(MyOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
