/*
 * Fetches classification data through getClassify and hands the resulting ClassifyModel, or a
 * failure signal, to the current UiDisplayListener. The listener may come from the constructor or
 * later through setListener, and it is checked for null in each callback.
 */
package com.ixvonor.rongyiguang.network.controller.filter;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ClassifyModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClassifyController extends BaseHttpController<ClassifyModel> {
    /**
     * Leaves the listener unset, so results are dropped until setListener supplies one.
     */
    public ClassifyController() {
        super();
    }

    public ClassifyController(UiDisplayListener<ClassifyModel> listener) {
        this.listener = listener;
    }

    @Override
    public void setListener(UiDisplayListener<ClassifyModel> listener) {
        this.listener = listener;
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // The fixed "v5_1" argument is passed unchanged on every request.
        AppApplication.getApiService().getClassify("v5_1", new HttpBaseCallBack<ClassifyModel>() {
            @Override
            public void success(ClassifyModel classifyModel, Response response) {
                super.success(classifyModel, response);
                if (listener != null) {
                    listener.onDataLoaded(classifyModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Unlike the success path, failure does not call super.failure; it only prints the
                // stack trace before notifying the listener.
                error.printStackTrace();
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
