/*
 * Fetches the GetMaxIntegralModel used on a commodity detail page. loadMaxIntegral stores a
 * GetMaxIntegralParam and calls loadData. fetchFromNetwork stamps the session ID into the param,
 * serializes it and posts it. The listener then receives the parsed model or onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.GetMaxIntegralModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.GetMaxIntegralParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 商品详情：从这个接口上最大单次积分
 * */
public class GetMaxIntegralController extends BaseHttpController<GetMaxIntegralModel> {

    /**
     * Null until loadMaxIntegral, and mutated on each fetch because jsessionid is overwritten with
     * the current session ID.
     */
    private GetMaxIntegralParam integralParam;

    public GetMaxIntegralController(UiDisplayListener<GetMaxIntegralModel> listener) {
        super(listener);
    }

    public void loadMaxIntegral(GetMaxIntegralParam integralParam){
        this.integralParam =integralParam;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (integralParam !=null){
            // The session ID is sent twice, once in the serialized body and once as the call's
            // first argument, so the body must be built after this assignment.
            integralParam.jsessionid =getJsessionId();
            AppApplication.getApiService().getMaxIntegral(getJsessionId(),createJsonBody( integralParam.toJson() ),new HttpBaseCallBack(){
                @Override
                public void success(Object o, Response response) {
                    handleSuccess((GetMaxIntegralModel) o, response);
                }

                public void handleSuccess(GetMaxIntegralModel maxIntegralModel, Response response) {
                    super.success( maxIntegralModel, response );
                    if (listener !=null){
                        listener.onDataLoaded(maxIntegralModel);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure( error );
                    if (listener !=null){
                        listener.onLoadFailed();
                    }
                }
            });
        }
        else {
            // With no param stored, failure is reported without contacting the server.
            if (listener !=null){
                listener.onLoadFailed();
            }
        }
    }
}
