/*
 * Handles the shop info reply for guide commodities. It refreshes specs first on every path, so
 * the spec load runs whatever the outcome. On success it stores the shop info in the fragment,
 * sets the favorite state, posts the info object on the default EventBus and binds the shop
 * section.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.CommodityShopInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

class ShopInfoCallback implements UiDisplayListener {
    private final CommodityDetailFragment detailFragment;

    ShopInfoCallback(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onDataLoaded(Object result) {
        handleShopInfo((CommodityShopInfoModel) result);
    }

    @Override
    public void onLoadFailed() {
        detailFragment.refreshSpecs();
        ToastHelper.show(detailFragment.getActivity(), R.string.request_failed_default);
    }

    public void handleShopInfo(CommodityShopInfoModel shopModel) {
        detailFragment.refreshSpecs();
        if (shopModel != null && shopModel.success) {
            if (shopModel.info != null) {
                detailFragment.shopInfo = shopModel.info;
                // isShopCollected is true only when isCollection is exactly the string "0"; any
                // other value, including null, gives false.
                detailFragment.isShopCollected = "0".equals(shopModel.info.isCollection);
                detailFragment.bindShopFavoriteState(detailFragment.isShopCollected);
                // Subscribers for this model type receive the same info object the fragment has
                // just stored.
                EventBus.getDefault().post(shopModel.info);
                detailFragment.bindShopInfo();
            } else {
                // A success reply without info shows the server message if present, otherwise the
                // generic failure text.
                String message = detailFragment.getString(R.string.request_failed_default);
                if (StringHelper.isNotEmpty(shopModel.message)) {
                    message = shopModel.message;
                }
                ToastHelper.show(detailFragment.getActivity(), message);
            }
        } else {
            ToastHelper.show(detailFragment.getActivity(), R.string.request_failed_default);
        }
    }
}
