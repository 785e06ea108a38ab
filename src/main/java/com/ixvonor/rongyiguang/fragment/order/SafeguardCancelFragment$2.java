/*
 * Handles the response to the cancel-safeguard request. Both outcomes dismiss the progress dialog
 * that onCancel showed. A null model, success false or a failed load shows a cancel-failed toast.
 * On success it shows a confirmation dialog, whose OK button finishes the activity, and posts a
 * refresh event on the default EventBus through MyOrderManageActivity.postRefreshEvent.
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

class SafeguardCancelFragment$2 implements UiDisplayListener<InfoBaseModel> {
    final SafeguardCancelFragment fragment;

    SafeguardCancelFragment$2(SafeguardCancelFragment fragment) {
        this.fragment = fragment;
    }

    public void onDataLoaded(InfoBaseModel result) {
        showCancelResult(result);
    }

    public void showCancelResult(InfoBaseModel desc) {
        ProgressDialogHelper.dismissCurrent();
        if (desc == null || !desc.success) {
            ToastHelper.show(this.fragment.getActivity(), R.string.safeguard_cancel_failed);
        } else {
            // The dialog uses the app name as its title and a fixed success message as its
            // content.
            new MaterialDialog.Builder(this.fragment.getActivity()).title(this.fragment.getString(R.string.app_name)).content("提交成功").positiveText(this.fragment.getString(R.string.dialog_ok)).callback(new SafeguardCancelFragment$2$1(this)).show();
            // The refresh event is posted right after show, without waiting for the user to press
            // OK.
            MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
        }

    }

    public void onLoadFailed() {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(this.fragment.getActivity(), R.string.safeguard_cancel_failed);
    }
}
