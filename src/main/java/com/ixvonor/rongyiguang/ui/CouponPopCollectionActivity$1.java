/*
 * Result listener for the add-user-pop request that is sent when the popup opens. Every outcome is
 * only written to the debug log, and nothing on screen changes.
 */
package com.ixvonor.rongyiguang.ui;

import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;

class CouponPopCollectionActivity$1 implements UiDisplayListener {
    final CouponPopCollectionActivity outerActivity;

    CouponPopCollectionActivity$1(CouponPopCollectionActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onDataLoaded(Object data) {
        onAddUserPopResult((DefaultInfoModel) data);
    }

    public void onAddUserPopResult(DefaultInfoModel model) {
        // A null model or a false success flag counts as failure, and it is logged the same way as
        // a transport failure in onLoadFailed.
        if (model == null || !model.success) {
            LogUtils.d("CouponPopCollectionActivity", "addUserPop fail");
        } else {
            LogUtils.d("CouponPopCollectionActivity", "addUserPop success");
        }
    }

    @Override
    public void onLoadFailed() {
        LogUtils.d("CouponPopCollectionActivity", "addUserPop fail");
    }
}
