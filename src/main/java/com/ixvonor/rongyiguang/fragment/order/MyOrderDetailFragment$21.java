/*
 * Callback for the order request handled by onDeleteResult. Success requires meta errno 0. On
 * success it posts a refresh event through MyOrderManageActivity, shows order_remind_success, and
 * reloads the detail; any failure shows order_remind_failed.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

class MyOrderDetailFragment$21
    implements UiDisplayListener
{

    final MyOrderDetailFragment fragment;

    @Override
    public void onDataLoaded(Object obj)
    {
        onDeleteResult((BaseMetaModel)obj);
    }

    public void onDeleteResult(BaseMetaModel model)
    {
        ProgressDialogHelper.dismissCurrent();
        // A null model, a missing meta, or a non-zero errno all count as failure and produce the
        // same toast as a transport error.
        if (model == null || model.meta == null || model.meta.errno != 0)
        {
            ToastHelper.show(fragment.getActivity(), fragment.getString(R.string.order_remind_failed));
        } else
        {
            // The refresh event goes out before the local reload starts, so other subscribers are
            // notified regardless of how that reload turns out.
            MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
            String message = fragment.getString(R.string.order_remind_success);
            ToastHelper.show(fragment.getActivity(), message);
            fragment.loadOrderDetail(true);
        }
    }

    @Override
    public void onLoadFailed()
    {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(fragment.getActivity(), fragment.getString(R.string.order_remind_failed));
    }

    MyOrderDetailFragment$21(MyOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
