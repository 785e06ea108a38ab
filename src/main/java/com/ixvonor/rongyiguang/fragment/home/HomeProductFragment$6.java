/*
 * Handles each commodity page reply. Every outcome first stops the refresh and load-more
 * indicators and then starts the forum content request, which in turn requests hot-sale brands.
 * The banner and brand sections therefore reload after every page. On page 1 the shown commodities
 * are replaced; later pages append to them. Failures show a toast and still attach the adapter.
 */
package com.ixvonor.rongyiguang.fragment.home;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class HomeProductFragment$6 implements UiDisplayListener<CommodityListModel> {
    final HomeProductFragment fragment;

    HomeProductFragment$6(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(CommodityListModel model) {
        this.handleCommodityList(model);
    }

    public void handleCommodityList(CommodityListModel model) {
        this.fragment.recyclerView.getSwipeToRefresh().setRefreshing(false);
        this.fragment.recyclerView.hideMoreProgress();
        // This runs before the result is checked, so the banner and brands reload even when the
        // commodity reply fails or is empty.
        this.fragment.loadForumContent();
        if (model != null && model.success) {
            if (model.info != null) {
                // Page 1 means a fresh load, so the old commodities are dropped before new ones
                // are added. Later pages skip this and append.
                if (this.fragment.commodityController.getCurrentPage() == 1) {
                    this.fragment.commodityAdapter.clearCommodities();
                    this.fragment.recyclerView.setAdapter(this.fragment.commodityAdapter);
                }
                // A page with items clears the loading-more flag so scrolling to the end can ask
                // for the next page. A missing or empty list leaves the flag set, which stops
                // further load-more requests.
                if (model.info.commodityList != null && model.info.commodityList.size() > 0) {
                    this.fragment.commodityAdapter.addCommodities(model.info.commodityList);
                    this.fragment.recyclerView.setLoadingMore(false);
                } else {
                    this.fragment.recyclerView.setLoadingMore(true);
                }
            } else {
                // A successful reply with no info still attaches the adapter and stops paging. It
                // shows the server message, or the default failure text when the message is empty.
                this.fragment.recyclerView.setAdapter(this.fragment.commodityAdapter);
                this.fragment.recyclerView.setLoadingMore(true);
                String message = this.fragment.getString(R.string.request_failed_default);
                if (StringHelper.isNotEmpty(model.message))
                    message = model.message;
                ToastHelper.show(this.fragment.getActivity(), message);
            }
        } else {
            // A null or unsuccessful reply attaches the adapter and shows the default failure
            // text. It leaves the loading-more flag as it was.
            this.fragment.recyclerView.setAdapter(this.fragment.commodityAdapter);
            ToastHelper.show(this.fragment.getActivity(), R.string.request_failed_default);
        }
    }

    @Override
    public void onLoadFailed() {
        // A network failure resets the indicators the same way and still chains into the forum and
        // brand requests. The loading-more flag is left untouched.
        this.fragment.recyclerView.getSwipeToRefresh().setRefreshing(false);
        this.fragment.recyclerView.hideMoreProgress();
        ToastHelper.show(this.fragment.getActivity(), R.string.request_failed_default);
        this.fragment.recyclerView.setAdapter(this.fragment.commodityAdapter);
        this.fragment.loadForumContent();
    }
}
