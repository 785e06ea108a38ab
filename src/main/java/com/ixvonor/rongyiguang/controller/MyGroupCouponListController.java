/*
 * Pages through the user's group coupons for one trade status, 50 per request, using the session
 * id captured at construction. onLoadRefresh restarts at page 1, and onLoadMore advances the page
 * counter before requesting. Responses and failures go to the optional listener, and a failed
 * load-more rolls the counter back.
 */
package com.ixvonor.rongyiguang.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.MyGroupCouponModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyGroupCouponListController {
    private UiDisplayListener<MyGroupCouponModel> uiDisplayListener;
    private String sessionId;
    private int tradeStatus;
    /**
     * The last page requested. It starts at 1, so the first onLoadMore asks for page 2.
     */
    private int mCurrentPage = 1;

    public MyGroupCouponListController(int tradeStatus) {
        // The session is read once here, so this instance does not see a later login or logout.
        this.sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        this.tradeStatus = tradeStatus;
    }

    public MyGroupCouponListController(UiDisplayListener<MyGroupCouponModel> uiDisplayListener, int tradeStatus) {
        this.uiDisplayListener = uiDisplayListener;
        this.sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        this.tradeStatus = tradeStatus;
    }

    public void setUiDisplayListener(UiDisplayListener<MyGroupCouponModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    private void onLoadData(final int currentPage) {
        // The page size is fixed at 50.
        AppApplication.getAppNewApiService().getCouponListData(sessionId, tradeStatus, currentPage, 50,
                new HttpBaseCallBack<MyGroupCouponModel>() {
                    @Override
                    public void success(MyGroupCouponModel myGroupCouponModel, Response response) {
                        super.success(myGroupCouponModel, response);
                        if (uiDisplayListener != null) {
                            uiDisplayListener.onSuccessDisplay(myGroupCouponModel);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        if (uiDisplayListener != null) {
                            uiDisplayListener.onFailDisplay();
                        }
                        // Rolls back only if no newer request has moved the counter since, and
                        // never below page 1. Example: after two load-mores the counter is 3. If
                        // page 3 fails, the counter returns to 2. If a refresh has reset it to 1
                        // in the meantime, it stays at 1.
                        if (currentPage > 1 && mCurrentPage == currentPage) {
                            mCurrentPage--;
                        }
                    }
                });
    }

    /**
     * The counter advances before the request and is rolled back when the request fails, after
     * the listener has been told (it still reads the failed page, so a later page keeps its rows).
     */
    public void onLoadMore() {
        mCurrentPage++;
        onLoadData(mCurrentPage);
    }

    public void onLoadRefresh() {
        // After a reset to 1, the next onLoadMore continues from page 2. A failed refresh leaves
        // the counter at 1, because the rollback skips page 1.
        mCurrentPage = 1;
        onLoadData(mCurrentPage);
    }

}
