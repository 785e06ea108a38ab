/*
 * Toggles and checks the favourite state of a recommendation through the service API, reading the
 * session id from SharedPreferencesHelper on each call. The toggle targets the recommendId fixed
 * at construction and reports a DefaultModel to listener. The check takes its own id argument and
 * reports to the separate favListener. Each call is independent and asynchronous. If no listener
 * is set for a call, its outcome is dropped after the base callback handling.
 */
package com.ixvonor.rongyiguang.network.controller.collection;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FavRecommendController {

    /**
     * Set once by the constructors and used only by toggleRecommendFav.
     */
    private String recommendId;
    UiDisplayListener<DefaultModel> listener;
    UiDisplayListener<DefaultModel> favListener;

    public FavRecommendController(String id) {
        recommendId = id;
    }

    /**
     * This form also sets the toggle listener. favListener still has to be set through
     * setFavListener.
     */
    public FavRecommendController(String id, UiDisplayListener<DefaultModel> listener) {
        this(id);
        this.listener = listener;
    }

    public void setListener(UiDisplayListener<DefaultModel> listener) {
        this.listener = listener;
    }

    public void setFavListener(UiDisplayListener<DefaultModel> listener) {
        this.favListener = listener;
    }

    public void toggleRecommendFav(boolean isFav) {
        // Read at call time, so a session saved after construction is picked up.
        String jsessionid = SharedPreferencesHelper.getInstance().getString("jsessionid");
        // A true isFav sends "0" and a false one sends "1".
        AppApplication.getApiService().getRecommendFav(jsessionid, recommendId, isFav ? "0" : "1",
                new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        handleSuccess((DefaultModel) o, response);
                    }

                    public void handleSuccess(DefaultModel object, Response response) {
                        // The base callback handling runs first, and then listener is notified.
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

    /**
     * Uses the id argument, which does not have to match recommendId.
     */
    public void checkRecommendFav(String id) {
        String jsessionid = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getApiService().isRecommendFav(jsessionid, id, new HttpBaseCallBack() {
            @Override
            public void success(Object o, Response response) {
                handleSuccess((DefaultModel) o, response);
            }

            public void handleSuccess(DefaultModel object, Response response) {
                // Base handling runs before favListener receives the result.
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
