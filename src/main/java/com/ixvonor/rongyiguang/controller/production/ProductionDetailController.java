/*
 * Fetches the detail of one production id through getAppApiService, pinned to API_VERSION_V4, and
 * forwards the result or a failure signal to an optional UiDisplayListener. No session id is sent
 * with this request.
 */
package com.ixvonor.rongyiguang.controller.production;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.ProductionDetailModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProductionDetailController {
    /**
     * Set once in the constructor; loadData can be called again to reload the same item.
     */
    private final String mId;

    private UiDisplayListener<ProductionDetailModel> uiDisplayListener;

    public ProductionDetailController(String id){
        this.mId = id;
    }

    public ProductionDetailController(String id,UiDisplayListener<ProductionDetailModel> uiDisplayListener){
        this(id);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<ProductionDetailModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // Goes through getAppApiService rather than getAppNewApiService, so this request uses a
        // different service object from the other controllers here.
        AppApplication.getAppApiService().getProductionDetail(AppApiContact.API_VERSION_V4, mId, new HttpBaseCallBack<ProductionDetailModel>()
        {
            @Override
            public void success(ProductionDetailModel productionDetailModel, Response response) {
                super.success(productionDetailModel,response);
                if(uiDisplayListener != null){
                    uiDisplayListener.onSuccessDisplay(productionDetailModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if(uiDisplayListener != null){
                    uiDisplayListener.onFailDisplay();
                }
            }
        });

    }
}
