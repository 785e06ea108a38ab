package com.ixvonor.rongyiguang.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

/**
 * Handles the close-order result. On success a dialog appears whose callback finishes the
 * activity.
 */
class MyOrderDetailFragment$11
    implements UiDisplayListener
{

    final MyOrderDetailFragment fragment;

    public void onCloseResult(BaseMetaModel model)
    {
        ProgressDialogHelper.dismissCurrent();
        // Success requires a non-null meta with errno 0. A null model, a null meta and a non-zero
        // errno all show the same text as a network failure.
        if (model == null || model.meta == null || model.meta.errno != 0)
        {
            ToastHelper.show(fragment.getActivity(), fragment.getString(0x7f0c03d0));
        } else
        {
            (new MaterialDialog.Builder(fragment.getActivity())).title(fragment.getString(0x7f0c0054)).content(0x7f0c03d1).positiveText(fragment.getString(0x7f0c04c7)).callback(new MyOrderDetailFragment$11$1(this)).show();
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
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(fragment.getActivity(), fragment.getString(0x7f0c03d0));
    }

    MyOrderDetailFragment$11(MyOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
