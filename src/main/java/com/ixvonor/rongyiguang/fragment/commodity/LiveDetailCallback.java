/*
 * Loads the buyer's live detail into the commodity detail fragment and then refreshes the specs.
 * On errno 0 with data present, it stores bullImId and binds the detail. Other replies toast the
 * server message or the generic failure text. Every path, including a transport failure, ends with
 * refreshSpecs, so the spec load always follows this one.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.LiveDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class LiveDetailCallback implements UiDisplayListener {
    private final CommodityDetailFragment detailFragment;

    LiveDetailCallback(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onDataLoaded(Object result) {
        handleLiveDetail((LiveDetailModel) result);
    }

    @Override
    public void onLoadFailed() {
        ToastHelper.show(detailFragment.getActivity(), R.string.request_failed_default);
        detailFragment.refreshSpecs();
    }

    public void handleLiveDetail(LiveDetailModel liveModel) {
        if (liveModel == null || liveModel.meta == null) {
            ToastHelper.show(detailFragment.getActivity(), R.string.request_failed_default);
        } else if (liveModel.meta.errno == 0) {
            // A successful reply with no result data changes nothing and shows no toast.
            if (liveModel.result != null && liveModel.result.data != null) {
                detailFragment.bullImId = liveModel.result.data.bullImId;
                detailFragment.bindBullDetail(liveModel.result.data);
            }
        } else if (StringHelper.isNotEmpty(liveModel.meta.msg)) {
            ToastHelper.show(detailFragment.getActivity(), liveModel.meta.msg);
        } else {
            ToastHelper.show(detailFragment.getActivity(), R.string.request_failed_default);
        }
        detailFragment.refreshSpecs();
    }
}
