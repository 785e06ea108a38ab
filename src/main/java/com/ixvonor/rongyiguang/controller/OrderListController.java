/*
 * Fetches one page of orders at a time for a single trade status and hands each result or failure
 * to a UiDisplayListener. loadRefresh and loadMore set mCurrentPage and then call loadData.
 * loadData fills the shared parameter map and sends the request with the session id read at
 * construction. On failure the page counter is moved back, so a failed load-more can be retried
 * for the same page.
 */
package com.ixvonor.rongyiguang.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.OrderListModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderListController {
    private HashMap<String, Integer> mParams;
    private UiDisplayListener<OrderListModel> uiDisplayListener;
    private int tradeStatus;
    /**
     * Starts at 1. loadRefresh resets it to 1 and loadMore increments it before each request.
     */
    private int mCurrentPage = 1;

    public int getCurrentPage() {
        return mCurrentPage;
    }
    private String sessionId;

    public OrderListController() {
    }

    public OrderListController(UiDisplayListener<OrderListModel> uiDisplayListener, int tradeStatus) {
        this.uiDisplayListener = uiDisplayListener;
        this.tradeStatus = tradeStatus;
        // Only this constructor creates mParams and reads the stored session id.
        mParams = new HashMap<>();
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");

    }

    private void loadData(final int currentPage) {
        // The same map is reused across calls, but all three keys are overwritten each time, so no
        // value from an earlier request remains.
        mParams.put("currentPage", currentPage);
        mParams.put("tradeStatus", tradeStatus);
        mParams.put("pageSize", 10);
        AppApplication.getAppNewApiService().getOrderListData(sessionId, mParams, new HttpBaseCallBack<OrderListModel>() {
            @Override
            public void success(OrderListModel orderListModel, Response response) {
                super.success(orderListModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(orderListModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                // Rolls back only if no later request has changed mCurrentPage since this one
                // started, and never below page 1. Example: loadMore moves 1 to 2 and the request
                // fails, so the counter returns to 1. If a refresh had already reset it to 1, then
                // 2 != 1 and nothing changes.
                if (currentPage > 1 && mCurrentPage == currentPage) {
                    mCurrentPage--;
                }
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }

    public void setUiDisplayListener(UiDisplayListener<OrderListModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }
    public void loadRefresh() {
        mCurrentPage = 1;
        loadData(mCurrentPage);
    }

    /**
     * The page advances before the request and is rolled back on failure. Right after a
     * refresh, this asks for page 2.
     */
    public void loadMore() {
        mCurrentPage ++;
        loadData(mCurrentPage);
    }
}
