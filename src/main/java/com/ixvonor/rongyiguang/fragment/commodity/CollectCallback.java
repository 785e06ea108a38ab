/*
 * Applies the result of a collect or uncollect request for the commodity. The fragment's
 * isCollected holds the state from before the reply. A success flips it and redraws the collection
 * icon and label from the new value. A transport failure picks its toast from the unchanged flag:
 * if the commodity was collected, the cancel is reported as failed. The progress dialog is
 * dismissed on every path.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

class CollectCallback implements UiDisplayListener {
    private final CommodityDetailFragment detailFragment;

    CollectCallback(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onDataLoaded(Object result) {
        handleCollectResult((InfoBaseModel) result);
    }

    @Override
    public void onLoadFailed() {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(detailFragment.getActivity(), detailFragment.isCollected ? R.string.cancel_collect_failed : R.string.collect_failed);
    }

    public void handleCollectResult(InfoBaseModel collectModel) {
        ProgressDialogHelper.dismissCurrent();
        // A null reply returns silently with no toast.
        if (collectModel == null) {
            return;
        }
        if (collectModel.success) {
            // One callback serves both directions; for example, isCollected false before the
            // request becomes true, which shows the collected label and the success toast.
            detailFragment.isCollected = !detailFragment.isCollected;
            detailFragment.collectionView.setCollection(detailFragment.isCollected);
            detailFragment.collectText.setText(detailFragment.isCollected ? R.string.collected : R.string.collect);
            if (detailFragment.isCollected) {
                ToastHelper.show(detailFragment.getActivity(), detailFragment.getString(R.string.collect_success));
            } else {
                ToastHelper.show(detailFragment.getActivity(), detailFragment.getString(R.string.collect_canceled));
            }
            // Broadcasts the string event "collection" on the default EventBus so subscribers to
            // it can refresh.
            EventBus.getDefault().post("collection");
            return;
        }
        if (StringHelper.isNotEmpty(collectModel.message)) {
            ToastHelper.show(detailFragment.getActivity(), collectModel.message);
        }
    }
}
