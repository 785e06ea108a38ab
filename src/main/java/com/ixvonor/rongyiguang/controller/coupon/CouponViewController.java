/*
 * Fetches the browse count for one coupon and reports it, or a failure, to an optional
 * UiDisplayListener. The id is fixed at construction, so each loadData call asks again about the
 * same coupon and delivers a fresh result. A listener can be supplied to the constructor or set
 * later, but it must be in place before the response arrives to receive it.
 */
package com.ixvonor.rongyiguang.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.CouponBrowseModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获得优惠券浏览量
 */
public class CouponViewController {
    private final String mId;
    private UiDisplayListener<CouponBrowseModel> uiDisplayListener;

    public CouponViewController(String id) {
        this.mId = id;
    }

    public CouponViewController(String id, UiDisplayListener<CouponBrowseModel> uiDisplayListener) {
        this(id);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<CouponBrowseModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // Uses the newer API service and sends only the id, with no session or version argument.
        AppApplication.getAppNewApiService().getCouponDetailViewNumber(mId, new HttpBaseCallBack<CouponBrowseModel>() {
            @Override
            public void success(CouponBrowseModel couponBrowseModel, Response response) {
                super.success(couponBrowseModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(couponBrowseModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The base callback runs first, and the listener is told of the failure only if
                // one is set; nothing is retried.
                super.failure(error);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
