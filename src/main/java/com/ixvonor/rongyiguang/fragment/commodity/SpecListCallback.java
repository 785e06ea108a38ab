/*
 * Filters the commodity's spec list from the server down to the entries in stock and hands them to
 * the fragment's bindSpecs. A null reply is ignored. A failed reply shows a toast only when it
 * carries a message, and a transport failure shows the generic failure text.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.CommoditySpecModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import java.util.ArrayList;

class SpecListCallback implements UiDisplayListener {
    private final CommodityDetailFragment detailFragment;

    SpecListCallback(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onDataLoaded(Object result) {
        handleSpecList((CommoditySpecModel) result);
    }

    @Override
    public void onLoadFailed() {
        ToastHelper.show(detailFragment.getActivity(), R.string.request_failed_default);
    }

    public void handleSpecList(CommoditySpecModel commoditySpecModel) {
        if (commoditySpecModel == null) {
            return;
        }
        if (commoditySpecModel.success) {
            ArrayList data = new ArrayList<>();
            // Only specs that are still in stock are shown.
            for (int i = 0; i < commoditySpecModel.info.commoditySpecList.size(); i++) {
                // specStock must be strictly positive; for example, stocks of 3, 0 and 5 keep the
                // first and third specs in their original order.
                if (commoditySpecModel.info.commoditySpecList.get(i).specStock > 0) {
                    data.add(commoditySpecModel.info.commoditySpecList.get(i));
                }
            }
            // bindSpecs is still called, with an empty list, when no spec is in stock.
            detailFragment.bindSpecs(data);
            return;
        }
        if (StringHelper.isNotEmpty(commoditySpecModel.message)) {
            ToastHelper.show(detailFragment.getActivity(), commoditySpecModel.message);
        }
    }
}
