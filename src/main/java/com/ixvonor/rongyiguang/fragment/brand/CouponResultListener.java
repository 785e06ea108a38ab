package com.ixvonor.rongyiguang.fragment.brand;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.CouponSearchModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ToastHelper;

/**
 * Receives coupon results for the fragment and writes to its package-visible swipeContainer and
 * adapter fields.
 */
class CouponResultListener implements UiDisplayListener<CouponSearchModel> {

    final BrandDescriptionFragment outerFragment;

    CouponResultListener(BrandDescriptionFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    public void onCouponsLoaded(CouponSearchModel result) {
        outerFragment.swipeContainer.setRefreshing(false);
        if (result != null) {
            if (result.success) {
                if (result.info != null && result.info.result != null
                        && result.info.result.size() > 0) {
                    // Items are replaced only when the result is non-empty: the old coupons are
                    // reported as removed rows, the new ones as inserted rows, and the header at 0
                    // as changed.
                    outerFragment.adapter.clearItems();
                    outerFragment.adapter.addItems(result.info.result);
                    outerFragment.adapter.notifyItemChanged(0);
                }
            }
        }
    }

    @Override
    public void onLoadFailed() {
        // Stops the spinner and shows the network failure message.
        outerFragment.swipeContainer.setRefreshing(false);
        ToastHelper.show(outerFragment.getActivity(), R.string.request_network_failed);
    }

    /**
     * result data is success,display it on UI
     */
    @Override
    public void onDataLoaded(CouponSearchModel data) {
        onCouponsLoaded(data);
    }
}
