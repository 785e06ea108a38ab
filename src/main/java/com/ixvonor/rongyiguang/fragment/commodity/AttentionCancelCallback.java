/*
 * Applies the server reply to a request to unfollow the buyer shown on the commodity detail
 * screen. On errno 0 it clears isAttention, shows the off icon, toasts and reloads the buyer
 * detail. Every outcome, including a transport failure, clears isAttentionPending and
 * attentionRequested, so the fragment may send a new request.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class AttentionCancelCallback implements UiDisplayListener {
    private final CommodityDetailFragment detailFragment;

    AttentionCancelCallback(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onDataLoaded(Object result) {
        handleAttentionCancel((BaseMetaModel) result);
    }

    @Override
    public void onLoadFailed() {
        detailFragment.isAttentionPending = false;
        detailFragment.attentionRequested = false;
        ToastHelper.show(detailFragment.getActivity(), R.string.request_failed_default);
    }

    public void handleAttentionCancel(BaseMetaModel cancelModel) {
        detailFragment.isAttentionPending = false;
        // A null reply or missing meta block returns without any toast, after releasing the
        // request flag.
        if (cancelModel == null || cancelModel.meta == null) {
            detailFragment.attentionRequested = false;
            return;
        }
        if (cancelModel.meta.errno == 0) {
            detailFragment.isAttention = false;
            detailFragment.attentionIcon.setImageResource(R.drawable.buyer_attention_off);
            ToastHelper.show(detailFragment.getActivity(), detailFragment.getString(R.string.attention_canceled));
            detailFragment.loadBuyerDetail();
        } else if (StringHelper.isNotEmpty(cancelModel.meta.msg)) {
            ToastHelper.show(detailFragment.getActivity(), cancelModel.meta.msg);
        } else {
            ToastHelper.show(detailFragment.getActivity(), R.string.request_failed_default);
        }
        detailFragment.attentionRequested = false;
    }
}
