/*
 * Requests a mall's floor data from the newer API service using only the mall id. The
 * MallDetailFloorModel or a failure goes to an optional UiDisplayListener, and
 * onGetMallDetailFloorBuilding starts the request.
 */
package com.ixvonor.rongyiguang.controller.mall;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.MallDetailFloorModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 商场--楼层模块请求
 */
public class MallFloorBuildingController {
    private UiDisplayListener<MallDetailFloorModel> mUiDisplayListener;
    /**
     * Only the two-argument constructor sets this, and there is no setter. With the no-argument
     * constructor it stays null and is sent as null.
     */
    private String mMallId;

    public MallFloorBuildingController() {
    }

    public MallFloorBuildingController(UiDisplayListener<MallDetailFloorModel> uiDisplayListener, String mallId) {
        mUiDisplayListener = uiDisplayListener;
        mMallId = mallId;
    }

    public void setUiDisplayListener(UiDisplayListener<MallDetailFloorModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
    }

    public void onGetMallDetailFloorBuilding() {
        AppApplication.getAppNewApiService().getMallFloor(mMallId, new HttpBaseCallBack<MallDetailFloorModel>() {
            @Override
            public void success(MallDetailFloorModel mallDetailFloorModel, Response response) {
                super.success(mallDetailFloorModel, response);
                if (mUiDisplayListener != null) {
                    mUiDisplayListener.onSuccessDisplay(mallDetailFloorModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The base callback handles the error first, and the listener is then told without
                // any detail about it.
                super.failure(error);
                if (mUiDisplayListener != null) {
                    mUiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
