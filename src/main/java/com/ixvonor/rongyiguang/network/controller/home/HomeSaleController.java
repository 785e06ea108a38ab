/*
 * Fetches the home-screen sale list in the same way as the home controller. setParam stores a
 * HomeParam and calls the inherited loadData, and fetchFromNetwork posts the parameter as a JSON
 * body to the sale-list endpoint. Results reach the listener through onDataLoaded, while request
 * errors and a null parameter both reach it through onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.home;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.HomeSaleListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.HomeParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 首界特惠
 */
public class HomeSaleController extends BaseHttpController<HomeSaleListModel> {
    private HomeParam param;

    public HomeSaleController(UiDisplayListener<HomeSaleListModel> listener) {
        super(listener);
    }

    public void setParam(HomeParam param) {
        this.param = param;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (param != null) {
            TypedInput typedInput = createJsonBody(param.toJson());
            AppApplication.getApiService().getHomeSaleList(typedInput, new HttpBaseCallBack<HomeSaleListModel>() {
                @Override
                public void success(HomeSaleListModel homeSaleListModel, Response response) {
                    handleModel(homeSaleListModel, response);
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }

                // This is not an override: success forwards here, and the base callback's success
                // runs before the listener is told, so any shared response handling is finished by
                // the time the UI sees the list.
                public void handleModel(HomeSaleListModel homeSaleListModel, Response response) {
                    super.success(homeSaleListModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(homeSaleListModel);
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
