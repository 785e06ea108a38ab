/*
 * Sends a request to praise a shop notice or cancel the praise. Each submit call stores the param
 * and loads at once. fetchFromNetwork adds the session id to the param, turns it into JSON, and
 * reports the reply or failure to the UI listener.
 */
package com.ixvonor.rongyiguang.network.controller.shop;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.PraiseOrCancelShopNoticeParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 点赞or取消点赞
 */

public class PraiseOrCancelShopNoticeController extends BaseHttpController<DefaultInfoModel> {
    /**
     * Holds the last param passed to submit; a plain loadData() sends it again.
     */
    private PraiseOrCancelShopNoticeParam praiseParam;

    public PraiseOrCancelShopNoticeController(UiDisplayListener<DefaultInfoModel> listener) {
        super(listener);
    }

    public void submit(PraiseOrCancelShopNoticeParam praiseParam) {
        this.praiseParam = praiseParam;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Written into the caller's own param object, so the caller sees jsessionid filled in
        // after submit. It must be set before toJson runs so that the body carries it.
        praiseParam.jsessionid = getJsessionId();
        AppApplication.getApiService()
                .praiseOrCancelShopNotice(createJsonBody(praiseParam.toJson()), new HttpBaseCallBack<DefaultInfoModel>() {
                    @Override
                    public void success(DefaultInfoModel defaultInfoModel, Response response) {
                        super.success(defaultInfoModel, response);
                        if (listener != null) {
                            listener.onDataLoaded(defaultInfoModel);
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
