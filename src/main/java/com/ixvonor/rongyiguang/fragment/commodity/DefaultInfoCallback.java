/*
 * Receives the reply to a default info request as a DefaultInfoModel and, as written, does nothing
 * on either success or failure, so the fragment's state is left unchanged.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;

class DefaultInfoCallback implements UiDisplayListener {
    private final CommodityDetailFragment detailFragment;

    DefaultInfoCallback(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onDataLoaded(Object result) {
        handleDefaultInfo((DefaultInfoModel) result);
    }

    @Override
    public void onLoadFailed() {
    }

    public void handleDefaultInfo(DefaultInfoModel defaultModel) {
    }
}
