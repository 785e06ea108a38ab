/*
 * Requests sort data via getSortData, which takes no parameters, and delivers the ZoneModel result
 * or a failure to the listener. requestSortData is only an alias for loadData.
 */
package com.ixvonor.rongyiguang.network.controller.filter;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ZoneModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SortController extends BaseHttpController<ZoneModel> {
    public SortController(UiDisplayListener<ZoneModel> listener) {
        super(listener);
    }

    @Override
    public void setListener(UiDisplayListener<ZoneModel> listener) {
        this.listener = listener;
    }

    public void requestSortData() {
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        AppApplication.getApiService().getSortData(new HttpBaseCallBack<ZoneModel>() {
            @Override
            public void success(ZoneModel zoneModel, Response response) {
                super.success(zoneModel, response);
                // The listener is read at callback time and may be null, in which case the result
                // is dropped after the base callback has run.
                if (listener != null) {
                    listener.onDataLoaded(zoneModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
