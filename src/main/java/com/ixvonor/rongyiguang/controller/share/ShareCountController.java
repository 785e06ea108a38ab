/*
 * Reports one share of a content id and type to the server through the new API service. Both
 * outcomes get only HttpBaseCallBack's base handling, and no result reaches the caller.
 */
package com.ixvonor.rongyiguang.controller.share;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.DefaultModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 统计分享次数
 */
public class ShareCountController {

    /**
     * 上报一次分享
     *
     * @param id   分享内容ID
     * @param type 分享类型
     */
    public void onLoadData(String id, String type) {
        AppApplication.getAppNewApiService().onSendShareCount(id, type, new HttpBaseCallBack<DefaultModel>() {

            // These overrides only delegate to the base callback, so success and failure are not
            // distinguished here.
            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
            }

            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
            }
        });
    }

}
