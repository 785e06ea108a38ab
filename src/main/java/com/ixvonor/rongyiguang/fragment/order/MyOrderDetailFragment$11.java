/*
 * Callback for the order request handled by onCloseResult. It dismisses the progress dialog, then
 * shows a success dialog whose OK button finishes the activity, or a failure toast.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class MyOrderDetailFragment$11
    implements UiDisplayListener
{

    final MyOrderDetailFragment fragment;

    public void onCloseResult(BaseMetaModel model)
    {
        ProgressDialogHelper.dismissCurrent();
        // Success requires a non-null model and meta with errno 0. A null model, a missing meta,
        // or any other errno shows the same failure toast as a transport error.
        if (model == null || model.meta == null || model.meta.errno != 0)
        {
            ToastHelper.show(fragment.getActivity(), fragment.getString(R.string.order_receive_failed));
        } else
        {
            (new MaterialDialog.Builder(fragment.getActivity())).title(fragment.getString(R.string.app_name)).content(R.string.order_receive_success).positiveText(fragment.getString(R.string.dialog_ok)).callback(new MyOrderDetailFragment$11$1(this)).show();
        }
    }

    @Override
    public void onDataLoaded(Object obj)
    {
        onCloseResult((BaseMetaModel)obj);
    }

    @Override
    public void onLoadFailed()
    {
        // On a transport failure no dialog opens, so the activity stays open and the user remains
        // on the detail screen.
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(fragment.getActivity(), fragment.getString(R.string.order_receive_failed));
    }

    MyOrderDetailFragment$11(MyOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
