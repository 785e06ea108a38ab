package com.ixvonor.rongyiguang.network.controller.share;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 发送分享次数
 */
public class ShareCountController {
    /**
     * Reports one completed share of item id with its type. The result only reaches the base
     * callback, and no caller is told of success or failure.
     */
    public void reportShare(String id, String type) {
        AppApplication.getApiService().onSendShareCount(id, type, new HttpBaseCallBack() {
            @Override
            public void success(Object o, Response response) {
                this.handleSuccess((DefaultModel) o, response);
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
            }

            public void handleSuccess(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
            }
        });
    }
}
