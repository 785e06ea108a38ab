/*
 * Receives the SPU list load result for CommodityListSPUFragment and updates its list, reaching
 * directly into the fragment's recycleView and adapter fields. Both success and failure stop the
 * refresh spinner and the load-more progress. The adapter contents are replaced only when the
 * response's meta reports errno 0 and the result data is non-null. The adapter is attached on the
 * first non-null response, even when that response carries an error.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.model.CommodityListBySPUModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;

class SpuListCallback implements UiDisplayListener<CommodityListBySPUModel> {

    /**
     * Strong reference to the fragment, which in turn holds this callback in its listener field.
     */
    final CommodityListSPUFragment fragment;

    SpuListCallback(CommodityListSPUFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(CommodityListBySPUModel entity) {
        handleResult(entity);
    }

    public void handleResult(CommodityListBySPUModel listModel) {
        // The indicators are cleared first, on every result including a null one.
        fragment.recycleView.getSwipeToRefresh().setRefreshing(false);
        fragment.recycleView.hideMoreProgress();

        if (listModel != null) {
            // The adapter is attached only once, and later results keep reusing it.
            if (fragment.recycleView.getAdapter() == null) {
                fragment.recycleView.setAdapter(fragment.adapter);
            }
            if (listModel.meta != null && listModel.meta.errno == 0 && listModel.result != null && listModel.result.data != null) {
                // Items are replaced rather than appended: if a refresh returns 3 entries after an
                // earlier 5, the list shows 3.
                fragment.adapter.clearItems();
                fragment.adapter.addItems(listModel.result.data.commoditySPUList);

            }
        }
    }


    @Override
    public void onLoadFailed() {
        // On failure the previously shown items stay in place; only the indicators are cleared.
        fragment.recycleView.getSwipeToRefresh().setRefreshing(false);
        fragment.recycleView.hideMoreProgress();
    }
}
