/*
 * Callback for an order action request whose success text is order_evaluate_success. It dismisses
 * the progress dialog, then either shows a failure toast or announces success on the default
 * EventBus and opens a dialog whose OK button reloads the order detail.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

class MyOrderDetailFragment$10
    implements UiDisplayListener
{

    final MyOrderDetailFragment fragment;

    @Override
    public void onDataLoaded(Object obj)
    {
        onOrderActionResult((InfoBaseModel)obj);
    }

    @Override
    public void onLoadFailed()
    {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(fragment.getActivity(), R.string.order_operate_failed);
    }

    public void onOrderActionResult(InfoBaseModel model)
    {
        ProgressDialogHelper.dismissCurrent();
        // Success is judged by the model's success field alone; a null model counts as failure and
        // shows the same toast as a transport error.
        if (model == null || !model.success)
        {
            ToastHelper.show(fragment.getActivity(), R.string.order_operate_failed);
        } else
        {
            String message = fragment.getString(R.string.order_evaluate_success);
            // The event is posted before the dialog opens, so EventBus subscribers are told of the
            // change even if the user never taps OK.
            EventBus.getDefault().post(MyOrderManageActivity.evaluationAction);
            (new MaterialDialog.Builder(fragment.getActivity())).title(fragment.getString(R.string.app_name)).content(message).positiveText(fragment.getString(R.string.dialog_ok)).callback(new MyOrderDetailFragment$10$1(this)).show();
        }
    }

    MyOrderDetailFragment$10(MyOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
