/*
 * Runs a brand search with criteria supplied by the caller, storing them so later loads reuse
 * them, and reports the result model or a failure to the listener. search() is the way to start:
 * until it has been called, param is null and any load ends in onLoadFailed().
 */
package com.ixvonor.rongyiguang.network.controller.brand;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.SelectBrandModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.SelectBrandParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class SelectBrandController extends BasePageHttpController<SelectBrandModel> {

    /**
     * Set by search() and reused for every later request; it is the same object the caller passed.
     */
    private SelectBrandParam param;

    public SelectBrandController(UiDisplayListener<SelectBrandModel> listener) {
        super(listener);
    }

    /**
     * Stores the criteria before resetPage() so that fetchFromNetwork() sees them.
     */
    public void search(SelectBrandParam param) {
        this.param = param;
        resetPage();
    }

    @Override
    protected void resetPage() {
        // The counter is reset here, but fetchFromNetwork() does not copy it into param; the
        // request body is whatever param.toJson() produces.
        currentPage = 1;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // With a null param the network check still runs, but no request is sent and the listener
        // hears a failure.
        if (param != null) {
            TypedInput typedInput = createJsonBody(param.toJson());

            AppApplication.getApiService().getSelectBrandList(getJsessionId(), typedInput, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleSelectBrands((SelectBrandModel) o, response);
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    super.failure(retrofitError);

                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }

                // The base success handling runs before the listener is told.
                private void handleSelectBrands(SelectBrandModel selectBrandModel, Response response) {
                    super.success(selectBrandModel, response);

                    if (listener != null) {
                        listener.onDataLoaded(selectBrandModel);
                    }

                }
            });
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
