/*
 * Requests the coupon list for a commodity and passes the result to a UI listener.
 * changeCouponParam stores the parameters and calls the inherited loadData. fetchFromNetwork reads
 * the stored parameters, serializes them to JSON and sends them with the session id.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CommodityCouponModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.CommodityCouponParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取商品优惠券
 */
public class CommodityCouponController extends BaseHttpController<CommodityCouponModel> {

    /**
     * Null until changeCouponParam is first called. fetchFromNetwork treats null as a failed load
     * and sends no request.
     */
    private CommodityCouponParam couponParam;

    public CommodityCouponController(UiDisplayListener<CommodityCouponModel> listener) {
        super(listener);
    }

    public void changeCouponParam(CommodityCouponParam couponParam){
        this.couponParam = couponParam;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if(couponParam != null) {
            AppApplication.getApiService().getCommodityCouponList(getJsessionId(), createJsonBody(couponParam.toJson()), new HttpBaseCallBack<CommodityCouponModel>() {
                @Override
                public void success(CommodityCouponModel commodityCouponModel, Response response) {
                    // The base callback handles the response first, and the listener sees the
                    // model afterwards.
                    super.success(commodityCouponModel, response);
                    if (listener != null)
                        listener.onDataLoaded(commodityCouponModel);
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    super.failure(retrofitError);
                    if (listener != null)
                        listener.onLoadFailed();
                }
            });
        }else{
            // Reached when no parameters have been set. The listener still gets a failure callback
            // rather than hearing nothing.
            if(listener != null)
                listener.onLoadFailed();
        }
    }
}
