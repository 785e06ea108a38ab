/*
 * Takes the safeguard-info result for the finish screen and shows the end time and the result
 * text. The success and failure paths both dismiss the progress dialog that requestInfo showed. A
 * null model, success false or a failed load shows the info-failed toast. On success, each value
 * is set only when non-empty, so a blank value keeps the layout text, and a null info object
 * changes nothing.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.SafeguardInfoModel;
import com.ixvonor.rongyiguang.model.SafeguardInfoModel$SafeguardInfoData;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class SafeguardFinishFragment$1 implements UiDisplayListener<SafeguardInfoModel> {
    final SafeguardFinishFragment fragment;

    SafeguardFinishFragment$1(SafeguardFinishFragment fragment) {
        this.fragment = fragment;
    }

    public void onDataLoaded(SafeguardInfoModel result) {
        bindInfo(result);
    }

    public void bindInfo(SafeguardInfoModel data) {
        ProgressDialogHelper.dismissCurrent();
        if (data == null || !data.success) {
            ToastHelper.show(this.fragment.getActivity(), R.string.safeguard_info_failed);
        } else {
            if (data.info != null) {
                SafeguardInfoModel$SafeguardInfoData infoData = data.info;
                // The end time string is shown as received, without formatting.
                if (StringHelper.isNotEmpty(infoData.safeguardEndTime)) {
                    this.fragment.safeguardTime.setText(infoData.safeguardEndTime);
                }

                if (StringHelper.isNotEmpty(infoData.safeguardResult)) {
                    this.fragment.safeguardRemarks.setText(infoData.safeguardResult);
                }
            }
        }
    }

    public void onLoadFailed() {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(this.fragment.getActivity(), R.string.safeguard_info_failed);
    }
}
