/*
 * Handles the reply to an add-attention request started by BuyerListFragment. On every outcome it
 * clears the fragment's cancelMode and attentionInProgress and dismisses the progress dialog, so
 * AttentionClickHandler accepts clicks again. On success it marks the row at pendingPosition as a
 * fan, redraws that row, shows a toast and posts two EventBus events. A server refusal shows
 * meta.msg, or the default message if that is empty. A null model or meta shows the default
 * message.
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

class AddAttentionCallback implements UiDisplayListener<BaseMetaModel> {
    final BuyerListFragment fragment;

    AddAttentionCallback(BuyerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(BaseMetaModel t) {
        onAddAttentionResult(t);
    }

    public void onAddAttentionResult(BaseMetaModel model) {
        // The flags are cleared before anything else, so every branch below leaves the fragment
        // ready for the next click.
        fragment.cancelMode = false;
        fragment.attentionInProgress = false;

        ProgressDialogHelper.dismissCurrent();

        if (model != null && model.meta != null) {
            if (model.meta.isSuccess()) {
                // pendingPosition starts at -1, meaning no row; only a real position is updated.
                if (fragment.pendingPosition >= 0) {
                    // The adapter may return null for this position, so only a non-null item is
                    // changed.
                    BuyerUserInfo item = (BuyerUserInfo) fragment.adapter.getItem(fragment.pendingPosition);
                    if (item != null) {
                        item.isFans = true;
                        fragment.adapter.notifyItemChanged(fragment.pendingPosition);
                    }
                }
                ToastHelper.show(fragment.getActivity(), R.string.attention_added);
                // BuyerListFragment.onEvent answers this string by reloading its list.
                EventBus.getDefault().post("userAddBuyerAction");

                EventBus.getDefault().post(new BuyerAttentionEvent());
            } else {
                // The default text is used when the server sends an empty message.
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
        fragment.cancelMode = false;
        fragment.attentionInProgress = false;

        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(fragment.getActivity(), R.string.request_failed_default);
    }
}
