/*
 * Loads home-screen data for a UI listener. setParam stores a HomeParam and calls the inherited
 * loadData; fetchFromNetwork serializes that parameter to a JSON body and posts it through the
 * shared API service. The callback turns a parsed HomeModel into onDataLoaded and a request error
 * into onLoadFailed, running the base callback's own handling first in both cases. A missing
 * parameter also ends in onLoadFailed, so the listener hears back either way.
 */
package com.ixvonor.rongyiguang.network.controller.home;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.HomeModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.HomeParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class HomeController extends BaseHttpController<HomeModel> {
    /**
     * Stays null until setParam is called, and fetchFromNetwork treats null as a failed load
     * rather than sending a request.
     */
    private HomeParam param;

    public HomeController(UiDisplayListener<HomeModel> listener) {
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
            AppApplication.getApiService().getHomeData(typedInput, new HttpBaseCallBack<HomeModel>() {
                @Override
                public void success(HomeModel homeModel, Response response) {
                    handleModel(homeModel, response);
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }

                public void handleModel(HomeModel homeModel, Response response) {
                    super.success(homeModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(homeModel);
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
