/*
 * Sets a shopping guide as the user's default. setUserId stores the id and calls loadData.
 * fetchFromNetwork wraps the id in a DefaultShoppingGuideParam, serialises it with toJson, posts
 * it with the session id, and hands the InfoBaseModel reply or a failure to the listener.
 */
package com.ixvonor.rongyiguang.network.controller.other;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.DefaultShoppingGuideParam;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 设置默认导购员请求
 */
public class SetDefaultShoppingGuideController extends BaseHttpController<InfoBaseModel> {
    /**
     * Id sent in the request body; if it is null or empty, fetchFromNetwork reports onLoadFailed
     * without a request.
     */
    private String userId;

    /**
     * Declared before the constructor but usable only after construction. Each call starts a new
     * request, so setting the same id twice sends it twice.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        loadData();
    }

    public SetDefaultShoppingGuideController(UiDisplayListener<InfoBaseModel> listener) {
        super(listener);
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(userId)) {
            DefaultShoppingGuideParam param = new DefaultShoppingGuideParam();
            param.userId = userId;
            AppApplication.getApiService().setDefaultShoppingGuide(getJsessionId(),
                    createJsonBody(param.toJson()), new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            // The callback result arrives as Object and is cast to InfoBaseModel
                            // before being passed on.
                            handleSuccess((InfoBaseModel) o, response);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            super.failure(error);
                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }

                        public void handleSuccess(InfoBaseModel t, Response response) {
                            super.success(t, response);
                            if (listener != null) {
                                listener.onDataLoaded(t);
                            }
                        };
                    });
        } else if (listener != null) {
            listener.onLoadFailed();
        }
    }
}
