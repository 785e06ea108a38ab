/*
 * Handles the reply to a cancel-attention request, mirroring AddAttentionCallback. On every
 * outcome it clears cancelMode and attentionInProgress and dismisses the progress dialog. On
 * success it marks the row at pendingPosition as no longer a fan, redraws it, shows a toast and
 * posts the same two EventBus events. A server refusal shows meta.msg or the default text, and a
 * null model or meta shows the default text.
 */
package com.ixvonor.rongyiguang.im.fragment;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.BuyerUserInfo;
import com.ixvonor.rongyiguang.event.BuyerAttentionEvent;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

class CancelAttentionCallback implements UiDisplayListener<BaseMetaModel> {

    final BuyerListFragment fragment;

    CancelAttentionCallback(BuyerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(BaseMetaModel model) {
        onCancelAttentionResult(model);
    }

    public void onCancelAttentionResult(BaseMetaModel model) {
        // Cleared first, so every branch leaves the fragment ready for the next click.
        fragment.cancelMode = false;
        fragment.attentionInProgress = false;

        ProgressDialogHelper.dismissCurrent();

        if (model != null && model.meta != null) {
            if (model.meta.isSuccess()) {
                // -1 means no row was recorded, so nothing is updated.
                if (fragment.pendingPosition >= 0) {
                    BuyerUserInfo userInfo = (BuyerUserInfo) fragment.adapter.getItem(fragment.pendingPosition);
                    if (userInfo != null) {
                        // Only this row is redrawn; the "userAddBuyerAction" event posted below
                        // also makes BuyerListFragment reload the whole list.
                        userInfo.isFans = false;
                        fragment.adapter.notifyItemChanged(fragment.pendingPosition);
                    }
                }

                ToastHelper.show(fragment.getActivity(), R.string.attention_canceled);
                EventBus.getDefault().post("userAddBuyerAction");

                EventBus.getDefault().post(new BuyerAttentionEvent());
            } else {
                // The default text is used when the server message is empty.
                String errorMsg = fragment.getString(R.string.request_failed_default);
                if (StringHelper.isNotEmpty(model.meta.msg)) {
                    errorMsg = model.meta.msg;
                }
                ToastHelper.show(fragment.getActivity(), errorMsg);
            }
        } else {
            ToastHelper.show(fragment.getActivity(), R.string.request_failed_default);
        }
    }

    @Override
    public void onLoadFailed() {
        // A transport failure leaves the row unchanged; it only resets state and shows the default
        // error.
        fragment.cancelMode = false;
        fragment.attentionInProgress = false;

        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(fragment.getActivity(), R.string.request_failed_default);
    }
}
