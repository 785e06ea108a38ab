/*
 * Applies the server reply to a request to follow the buyer shown on the commodity detail screen,
 * writing its result into fields of the owning fragment. Every outcome, including a transport
 * failure, clears isAttentionPending and attentionRequested, so the fragment can send another
 * follow or unfollow request. Only an errno of 0 sets isAttention, switches the icon to the on
 * state and reloads the buyer detail.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class AttentionAddCallback implements UiDisplayListener {
    private final CommodityDetailFragment detailFragment;

    AttentionAddCallback(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onDataLoaded(Object result) {
        // The cast assumes the request was made for a BaseMetaModel; a null result passes through
        // to the null check below.
        handleAttentionAdd((BaseMetaModel) result);
    }

    @Override
    public void onLoadFailed() {
        detailFragment.isAttentionPending = false;
        detailFragment.attentionRequested = false;
        ToastHelper.show(detailFragment.getActivity(), R.string.request_failed_default);
    }

    public void handleAttentionAdd(BaseMetaModel addModel) {
        detailFragment.isAttentionPending = false;
        // A missing reply or meta block ends quietly with no toast, after releasing the request
        // flag.
        if (addModel == null || addModel.meta == null) {
            detailFragment.attentionRequested = false;
            return;
        }
        if (addModel.meta.errno == 0) {
            detailFragment.isAttention = true;
            detailFragment.attentionIcon.setImageResource(R.drawable.buyer_attention_on);
            ToastHelper.show(detailFragment.getActivity(), detailFragment.getString(R.string.attention_added));
            detailFragment.loadBuyerDetail();
        } else if (StringHelper.isNotEmpty(addModel.meta.msg)) {
            ToastHelper.show(detailFragment.getActivity(), addModel.meta.msg);
        } else {
            ToastHelper.show(detailFragment.getActivity(), R.string.request_failed_default);
        }
        detailFragment.attentionRequested = false;
    }
}
