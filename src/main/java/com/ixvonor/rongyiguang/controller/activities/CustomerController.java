/*
 * Pages through the customers of one activity, identified by the id fixed at construction, and
 * passes each CustomerModel page to a UI listener. Page numbers start at 1. loadData requests
 * whatever page mCurrentPage holds, so repeated loadData calls refetch the same page and only
 * loadMore advances it.
 */
package com.ixvonor.rongyiguang.controller.activities;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.CustomerModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CustomerController {
    private final String mId;
    /**
     * This value only grows. For example, loadData on page 1 followed by two loadMore calls leaves
     * it at 3, whatever the outcome of those requests.
     */
    private int mCurrentPage = 1;
    private String mSessionId;
    private UiDisplayListener<CustomerModel> uiDisplayListener;

    public CustomerController(String actId) {
        mId = actId;
        mSessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    /**
     * Both constructors read the session id used for every request.
     */
    public CustomerController(String id, UiDisplayListener<CustomerModel> uiDisplayListener) {
        this(id);
        this.uiDisplayListener = uiDisplayListener;
        mSessionId= SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void setUiDisplayListener(UiDisplayListener<CustomerModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // Each reply is passed to the listener as received; this class keeps no earlier pages.
        AppApplication.getAppNewApiService().getCustomers(mSessionId,mId,mCurrentPage,new HttpBaseCallBack<CustomerModel>() {
            @Override
            public void success(CustomerModel customerModel, Response response) {
                super.success(customerModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(customerModel);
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

    public void loadMore() {
        ++mCurrentPage;
        loadData();
    }
}
