/*
 * Requests the same MallDetailFloorModel type as MallFloorBuildingController, but through the
 * older API service with API_VERSION_V4 passed alongside the mall id. The result or a failure goes
 * to an optional UiDisplayListener.
 */
package com.ixvonor.rongyiguang.controller.mall;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.MallDetailFloorModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 商场的楼层数据请求
 */
public class MallFloorController {
    private UiDisplayListener<MallDetailFloorModel> mUiDisplayListener;
    /**
     * Only the two-argument constructor sets the mall id and nothing changes it afterwards, so
     * every call asks for the same mall.
     */
    private String mMallId;

    public MallFloorController() {
    }

    public MallFloorController(UiDisplayListener<MallDetailFloorModel> uiDisplayListener, String mallId) {
        mUiDisplayListener = uiDisplayListener;
        mMallId = mallId;
    }

    public void setUiDisplayListener(UiDisplayListener<MallDetailFloorModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
    }

    public void onGetMallDetailFloorData() {
        AppApplication.getAppApiService().getMallDetailFloor(AppApiContact.API_VERSION_V4, mMallId,
                new HttpBaseCallBack<MallDetailFloorModel>() {
                    @Override
                    public void success(MallDetailFloorModel mallDetailFloorModel, Response response) {
                        super.success(mallDetailFloorModel, response);
                        // The listener field is read at response time. A listener set through the
                        // setter after the request receives the result, and null drops it.
                        if (mUiDisplayListener != null) {
                            mUiDisplayListener.onSuccessDisplay(mallDetailFloorModel);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        if (mUiDisplayListener != null) {
                            mUiDisplayListener.onFailDisplay();
                        }
                    }
                });
    }
}
