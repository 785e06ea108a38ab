/*
 * Handles the hot-sale brand reply, the last step of the chain that starts after each commodity
 * page. A successful reply with a non-empty list is handed to the adapter's setHotSaleBrands. An
 * unsuccessful reply or a network failure shows the default failure toast.
 */
package com.ixvonor.rongyiguang.fragment.home;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.ContentForumListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import java.util.ArrayList;

class HomeProductFragment$7 implements UiDisplayListener<ContentForumListModel> {
    final HomeProductFragment fragment;

    HomeProductFragment$7(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(ContentForumListModel model) {
        this.handleHotSaleBrands(model);
    }

    @Override
    public void onLoadFailed() {
        ToastHelper.show(this.fragment.getActivity(), R.string.request_failed_default);
    }

    public void handleHotSaleBrands(ContentForumListModel model) {
        if (model != null && model.success) {
            // A successful reply with no info, no list or an empty list keeps whatever brands are
            // already shown.
            if (model.info != null && model.info.list != null) {
                ArrayList<ContentForumListModel.Content> brands = model.info.list;
                if ((brands.size() > 0))
                    this.fragment.commodityAdapter.setHotSaleBrands(brands);
            }
        } else {
            ToastHelper.show(this.fragment.getActivity(), R.string.request_failed_default);
        }
    }
}
