/*
 * Pages through push coupons for a set of ids, ten per request, and passes each PushCouponModel
 * page to a UI listener. Requests go through getAppApiService rather than the new API service and
 * carry no session id. Pages count from 0: loadRefresh returns to page 0, and loadNext moves one
 * page on before loading.
 */
package com.ixvonor.rongyiguang.controller.activities;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.PushCouponModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
* 推送券列表
* */
public class PushCouponController {
    private final String mIds;
    /**
     * Advanced by loadNext before the request and left as is if the request fails, so getPage
     * reports the page last requested. For example, from page 1, a failed load of page 2 followed
     * by another loadNext requests page 3.
     */
    private int mPage = 0;
    private UiDisplayListener<PushCouponModel> uiDisplayListener;

    public PushCouponController(String ids, UiDisplayListener<PushCouponModel> uiDisplayListener) {
        this(ids);
        this.uiDisplayListener = uiDisplayListener;
    }

    public PushCouponController(String ids) {
        mIds = ids;
    }

    public void setUiDisplayListener(UiDisplayListener<PushCouponModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public int getPage() {
        return mPage;
    }


    public void loadRefresh() {
        mPage = 0;
        loadData();
    }

    public void loadNext() {
        mPage++;
        loadData();
    }

    private void loadData() {
        // The page size is fixed at "10" and sent as a string, like the page number.
        AppApplication.getAppApiService().getPushCoupons(mIds, String.valueOf(mPage), "10", new HttpBaseCallBack<PushCouponModel>() {
            @Override
            public void success(PushCouponModel pushCouponModel, Response response) {
                super.success(pushCouponModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(pushCouponModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
