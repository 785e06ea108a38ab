/*
 * Loads the detail of one live stream. setParam stores a LiveDetailParam and calls the inherited
 * loadData. fetchFromNetwork stamps the current session id onto the parameter, serializes it and
 * posts it to the live-detail endpoint. The listener receives the parsed model through
 * onDataLoaded, or onLoadFailed when the request fails or no parameter was set.
 */
package com.ixvonor.rongyiguang.network.controller.live;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.LiveDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.LiveDetailParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 直播详情
 */
public class LiveDetailController extends BaseHttpController<LiveDetailModel> {
    private LiveDetailParam detailParam;

    public LiveDetailController(UiDisplayListener<LiveDetailModel> listener) {
        super(listener);
    }

    public void setParam(LiveDetailParam detailParam) {
        this.detailParam = detailParam;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (detailParam != null) {
            // The session id is set on the stored parameter at send time, so a repeat load picks
            // up the session id current at that moment. The change stays on the caller's object.
            detailParam.jsessionid = getJsessionId();
            TypedInput typedInput = createJsonBody(detailParam.toJson());
            AppApplication.getApiService().getLiveDetail(typedInput, new HttpBaseCallBack<LiveDetailModel>() {
                @Override
                public void success(LiveDetailModel liveDetailModel, Response response) {
                    handleModel(liveDetailModel, response);
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }

                // Called only from success. The base callback's success runs before the listener
                // is notified.
                public void handleModel(LiveDetailModel liveDetailModel, Response response) {
                    super.success(liveDetailModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(liveDetailModel);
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
