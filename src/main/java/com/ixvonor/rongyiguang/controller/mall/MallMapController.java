/*
 * Loads map data for one mall from the newer API service and reports the MallMapModel or a failure
 * to an optional UiDisplayListener.
 */
package com.ixvonor.rongyiguang.controller.mall;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.MallMapModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 商场地图
 * id
 */
public class MallMapController {
    /**
     * Fixed per instance, so a different mall needs a new controller.
     */
    private final String mId;
    private UiDisplayListener<MallMapModel> uiDisplayListener;

    public MallMapController(String id) {
        mId = id;
    }

    public MallMapController(String id, UiDisplayListener<MallMapModel> uiDisplayListener) {
        // Delegates to the one-argument constructor, so the id is assigned in one place before the
        // listener is stored.
        this(id);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<MallMapModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        AppApplication.getAppNewApiService().getMallMaps(mId, new HttpBaseCallBack<MallMapModel>() {
            @Override
            public void success(MallMapModel mallMapModel, Response response) {
                super.success(mallMapModel, response);
                // Null-checked because the one-argument constructor leaves the listener unset
                // until setUiDisplayListener is called.
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(mallMapModel);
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
