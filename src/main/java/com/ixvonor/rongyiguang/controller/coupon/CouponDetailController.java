/*
 * Fetches one coupon's detail from the API, passing the fixed version constant, and hands the
 * result or a failure to an optional UiDisplayListener. The coupon id is held in a field that
 * setId can change. loadData reads that field at the moment it is called, so the same controller
 * can load a different coupon if setId is called first. No paging or other state is kept between
 * calls.
 */
package com.ixvonor.rongyiguang.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.CouponDetailModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取优惠券详情的Controller
 */
public class CouponDetailController {
    private String mId;
    private UiDisplayListener<CouponDetailModel> uiDisplayListener;

    public CouponDetailController(String id) {
        this.mId = id;
    }

    public CouponDetailController(String id, UiDisplayListener<CouponDetailModel> uiDisplayListener) {
        this(id);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setUiDisplayListener(UiDisplayListener<CouponDetailModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // The id is read here, so a setId made after this call does not affect a request already
        // sent.
        AppApplication.getAppApiService().getCouponDetail(AppApiContact.API_VERSION_V4, mId, new HttpBaseCallBack<CouponDetailModel>() {
            @Override
            public void success(CouponDetailModel couponDetailModel, Response response) {
                // The base callback handles each outcome before the listener, which is skipped
                // when none is set.
                super.success(couponDetailModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(couponDetailModel);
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
