/*
 * Fetches a mall's basic details by id from the newer API service, sending the stored session id
 * as the user token. The MallDetailModel or a failure goes to an optional UiDisplayListener.
 */
package com.ixvonor.rongyiguang.controller.mall;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.MallDetailModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 商场的基本信息
 * id,userToken
 */
public class MallDetailInfoController {
    /**
     * The mall id is fixed at construction and reused on every loadData call.
     */
    private final String mId;
    private UiDisplayListener<MallDetailModel> uiDisplayListener;


    public MallDetailInfoController(String id) {
        mId = id;
    }

    public MallDetailInfoController(String id, UiDisplayListener<MallDetailModel> uiDisplayListener) {
        this(id);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<MallDetailModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // The token is read on each call rather than captured in the constructor, so a value
        // stored after construction is used.
        String userToken = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().getMallDetail(userToken, mId, new HttpBaseCallBack<MallDetailModel>() {
            @Override
            public void success(MallDetailModel mallDetailModel, Response response) {
                super.success(mallDetailModel, response);
                // The listener is looked up when the response arrives, so one set or cleared after
                // loadData still decides who is notified.
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(mallDetailModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
