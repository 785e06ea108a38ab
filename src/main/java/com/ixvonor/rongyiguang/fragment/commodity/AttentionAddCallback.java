package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

/**
 * Handles the response to adding attention. Both in-flight flags are cleared on every path,
 * including null and network failure, so the control can be used again.
 */
class AttentionAddCallback implements UiDisplayListener {
    private final CommodityDetailFragment detailFragment;

    AttentionAddCallback(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onDataLoaded(Object result) {
        handleAttentionAdd((BaseMetaModel) result);
    }

    @Override
    public void onLoadFailed() {
        detailFragment.isAttentionPending = false;
        detailFragment.attentionRequested = false;
        ToastHelper.show(detailFragment.getActivity(), 2131493423);
    }

    public void handleAttentionAdd(BaseMetaModel addModel) {
        detailFragment.isAttentionPending = false;
        // A null or meta-less response is dropped without a message.
        if (addModel == null || addModel.meta == null) {
            detailFragment.attentionRequested = false;
            return;
        }
        if (addModel.meta.errno == 0) {
            // On success the state and icon switch to following, and buyer detail is reloaded.
            detailFragment.isAttention = true;
            detailFragment.attentionIcon.setImageResource(2130837999);
            ToastHelper.show(detailFragment.getActivity(), detailFragment.getString(2131492927));
            detailFragment.loadBuyerDetail();
        } else if (StringHelper.isNotEmpty(addModel.meta.msg)) {
            ToastHelper.show(detailFragment.getActivity(), addModel.meta.msg);
        } else {
            ToastHelper.show(detailFragment.getActivity(), 2131493423);
        }
        detailFragment.attentionRequested = false;
    }
}
