/*
 * Sends a request to change the cart's shop guide and reports the outcome to a UI listener.
 * setParam stores a ChangeShoppingCartShopGuideParam and calls the inherited loadData.
 * fetchFromNetwork stamps the session id on that param, posts its JSON to the API service, and
 * routes the reply through an anonymous HttpBaseCallBack. A parsed BaseMetaModel goes to
 * onDataLoaded, while a request error or a null param goes to onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.shoppingcard;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.ChangeShoppingCartShopGuideParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 更新导购员
 */
public class ChangeShoppingCartShopGuideController extends BaseHttpController<BaseMetaModel> {
    private ChangeShoppingCartShopGuideParam param;

    public ChangeShoppingCartShopGuideController(UiDisplayListener<BaseMetaModel> listener) {
        super(listener);
    }

    public void setParam(ChangeShoppingCartShopGuideParam param) {
        this.param = param;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if(param != null){
            // Writes the current session id into the caller's own param object; this has to happen
            // before toJson, or the body would be serialized without it.
            param.jsessionid = getJsessionId();
            AppApplication.getApiService().changeShoppingCartShopGuide(createJsonBody(param.toJson()), new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleSuccess((BaseMetaModel) o,response);
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if(listener != null){
                        listener.onLoadFailed();
                    }
                }

                public void handleSuccess(BaseMetaModel model,Response response){
                    // The base callback's success handling runs first, before the listener sees
                    // the model.
                    super.success(model,response);
                    if(listener != null){
                        listener.onDataLoaded(model);
                    }
                }
            });
        }
        else{
            if(listener != null){
                listener.onLoadFailed();
            }
        }
    }
}
