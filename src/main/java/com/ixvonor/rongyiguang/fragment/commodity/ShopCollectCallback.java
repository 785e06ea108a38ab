/*
 * Applies the reply to a shop collect or uncollect request. isShopCollected holds the state from
 * before the reply, so a status of 0 flips it, redraws the icon and label, and moves the displayed
 * collection count one step in the matching direction. Every path, including a transport failure,
 * clears shopFavoriteRequested so the fragment can accept a new request.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class ShopCollectCallback implements UiDisplayListener {
    private final CommodityDetailFragment detailFragment;

    ShopCollectCallback(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onDataLoaded(Object result) {
        handleCollectToggle((DefaultModel) result);
    }

    @Override
    public void onLoadFailed() {
        detailFragment.shopFavoriteRequested = false;
        ToastHelper.show(detailFragment.getActivity(), R.string.collect_failed);
    }

    public void handleCollectToggle(DefaultModel model) {
        // A null reply or missing meta block shows the collect failure toast and leaves the state
        // unchanged.
        if (model == null || model.meta == null) {
            ToastHelper.show(detailFragment.getActivity(), R.string.collect_failed);
        } else if (model.meta.status == 0) {
            detailFragment.isShopCollected = !detailFragment.isShopCollected;
            detailFragment.shopCollectionView.setCollection(detailFragment.isShopCollected);
            detailFragment.shopCollectButtonText.setText(detailFragment.isShopCollected ? R.string.collected : R.string.collect);
            if (detailFragment.isShopCollected) {
                // For example, a shop with 12 collections that becomes collected shows 13;
                // uncollecting it again shows 12.
                detailFragment.shopCollectionCount++;
            } else {
                detailFragment.shopCollectionCount--;
            }
            detailFragment.shopCollectionCountText.setText(String.valueOf(detailFragment.shopCollectionCount));
        } else {
            // A non-zero status shows the server message when there is one, otherwise the generic
            // collect failure text.
            String message = detailFragment.getString(R.string.collect_failed);
            if (StringHelper.isNotEmpty(model.meta.msg)) {
                message = model.meta.msg;
            }
            ToastHelper.show(detailFragment.getActivity(), message);
        }
        detailFragment.shopFavoriteRequested = false;
    }
}
