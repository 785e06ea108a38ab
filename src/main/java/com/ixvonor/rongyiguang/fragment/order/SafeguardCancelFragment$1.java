/*
 * Takes the result of the safeguard-info request for the cancel screen and fills the fragment's
 * views. Every path first dismisses the progress dialog that requestInfo showed. A failed load, a
 * null model or a model with success false all show the same failure toast. On success, each value
 * in info is applied only when present, so a blank value leaves the layout's own text. Shop IM ids
 * are stored on the fragment for contactShop, and picture URLs are handed to imgAdapter.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ImgListAdapter;
import com.ixvonor.rongyiguang.model.SafeguardInfoModel;
import com.ixvonor.rongyiguang.model.SafeguardInfoModel$SafeguardInfoData;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import java.util.ArrayList;

class SafeguardCancelFragment$1 implements UiDisplayListener<SafeguardInfoModel> {
    final SafeguardCancelFragment fragment;

    SafeguardCancelFragment$1(SafeguardCancelFragment fragment) {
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
            // A successful model with null info changes nothing on screen.
            if (data.info != null) {
                SafeguardInfoModel$SafeguardInfoData infoData = data.info;
                if (StringHelper.isNotEmpty(infoData.requestTime)) {
                    this.fragment.refundTime.setText(infoData.requestTime);
                }

                if (StringHelper.isNotEmpty(infoData.safeguardComment)) {
                    this.fragment.safeguardRemarks.setText(infoData.safeguardComment);
                }

                // A null or empty array keeps the previous shopIms, so contactShop stays a no-op
                // until ids arrive.
                if (infoData.shopIM != null && infoData.shopIM.length > 0) {
                    this.fragment.shopIms = infoData.shopIM;
                }

                // waitingTime fills the placeholder of the format string from resources.
                if (StringHelper.isNotEmpty(infoData.waitingTime)) {
                    this.fragment.closeTimeInfo.setText(String.format(this.fragment.getString(R.string.safeguard_wait_format), infoData.waitingTime));
                }

                if (infoData.safeguardPicList != null && infoData.safeguardPicList.size() > 0) {
                    int size = infoData.safeguardPicList.size();
                    ArrayList<ImgListAdapter.ImgListData> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        ImgListAdapter.ImgListData item = new ImgListAdapter.ImgListData();
                        // indexText is the zero-based position as text, so three pictures get "0",
                        // "1" and "2".
                        item.indexText = i + "";
                        item.url = infoData.safeguardPicList.get(i);
                        list.add(item);
                    }

                    this.fragment.imgAdapter.addItems(list);
                }

            }
        }
    }

    public void onLoadFailed() {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(this.fragment.getActivity(), R.string.safeguard_info_failed);
    }
}
