/*
 * Changes whether a coupon is a favourite and checks a coupon's favourite status. Each operation
 * is one asynchronous service call that reads the session id from SharedPreferencesHelper at the
 * time of the call. The two operations report to separate listeners: toggleFav results reach
 * listener as a DefaultModel, and checkFav results reach favListener as a CouponFavModel. Either
 * listener may be left unset, in which case that call's outcome is dropped after the base callback
 * has handled it.
 */
package com.ixvonor.rongyiguang.network.controller.collection;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CouponFavModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FavCouponController {

    /**
     * Receives only toggleFav outcomes.
     */
    UiDisplayListener<DefaultModel> listener;
    /**
     * Receives only checkFav outcomes.
     */
    UiDisplayListener<CouponFavModel> favListener;

    public void setListener(UiDisplayListener<DefaultModel> listener) {
        this.listener = listener;
    }

    public void setFavListener(UiDisplayListener<CouponFavModel> listener) {
        this.favListener = listener;
    }

    public void toggleFav(boolean isFav, String id) {
        // The session id is read on each call, so one stored after this controller was created is
        // still used.
        String jsessionid = SharedPreferencesHelper.getInstance().getString("jsessionid");
        // A true isFav is sent as "0" and a false one as "1".
        AppApplication.getApiService().getCouponFav(jsessionid, id, isFav ? "0" : "1",
                new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        handleSuccess((DefaultModel) o, response);
                    }

                    public void handleSuccess(DefaultModel object, Response response) {
                        // The base callback handling runs first, and then the toggle listener.
                        super.success(object, response);

                        if (listener != null) {
                            listener.onDataLoaded(object);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);

                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }
                });
    }

    public void checkFav(String id) {
        String jsessionid = SharedPreferencesHelper.getInstance().getString("jsessionid");
        // The id is given per call, so one controller can check several coupons.
        AppApplication.getApiService().isCouponFav(jsessionid, id, new HttpBaseCallBack() {
            @Override
            public void success(Object o, Response response) {
                handleSuccess((CouponFavModel) o, response);
            }

            public void handleSuccess(CouponFavModel object, Response response) {
                // The base callback handling runs before favListener receives the status.
                super.success(object, response);

                if (favListener != null) {
                    favListener.onDataLoaded(object);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);

                if (favListener != null) {
                    favListener.onLoadFailed();
                }
            }
        });
    }


}
