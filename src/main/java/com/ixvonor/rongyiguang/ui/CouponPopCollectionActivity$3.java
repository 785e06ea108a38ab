/*
 * Handles the result of toggling the favourite. When meta.status is 0, it flips the activity's
 * isCollected flag, redraws the collection view and posts the string "collection" on the default
 * EventBus. Otherwise it shows the server message, or the collection_fail text when that message
 * is empty.
 */
package com.ixvonor.rongyiguang.ui;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

class CouponPopCollectionActivity$3 implements UiDisplayListener {
    final CouponPopCollectionActivity outerActivity;

    CouponPopCollectionActivity$3(CouponPopCollectionActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onDataLoaded(Object data) {
        onCollectionResult((DefaultModel) data);
    }

    public void onCollectionResult(DefaultModel model) {
        // A null model or meta is reported as the default failure, and no state changes.
        if (model == null || model.meta == null) {
            String defaultMsg = outerActivity.getString(R.string.collection_fail);
            ToastHelper.show(outerActivity, defaultMsg);
            return;
        }
        if (model.meta.status == 0) {
            // The flag flips only here, after status 0, so the icon never shows a change the
            // server rejected.
            outerActivity.isCollected = !outerActivity.isCollected;
            outerActivity.refreshCollectionState();
            EventBus.getDefault().post("collection");
        } else {
            String defaultMsg = outerActivity.getString(R.string.collection_fail);
            ToastHelper.show(outerActivity, StringHelper.isNotEmpty(model.meta.msg) ? model.meta.msg : defaultMsg);
        }
    }

    @Override
    public void onLoadFailed() {
        String defaultMsg = outerActivity.getString(R.string.collection_fail);
        ToastHelper.show(outerActivity, defaultMsg);
    }
}
