/*
 * Uploads a batch of click logs. submitClickLogs keeps the given list and calls loadData, and
 * fetchFromNetwork serializes it with Gson as a JSON array and posts it through the API service.
 * The listener receives the DefaultInfoModel reply or onLoadFailed; a null or empty list sends
 * nothing and triggers no callback.
 */
package com.ixvonor.rongyiguang.network.controller.clicklog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClickLogPushController extends BaseHttpController<DefaultInfoModel> {
    /**
     * Stored by reference, not copied, so changes the caller makes to the list before the fetch
     * runs are what get sent.
     */
    private ArrayList<ClickLog> clickLogs;
    public ClickLogPushController(
            UiDisplayListener<DefaultInfoModel> listener) {
        super(listener);
    }

    public void submitClickLogs(ArrayList<ClickLog> clickLogs) {
        // Each call replaces the stored list; an earlier batch not yet fetched is no longer
        // referenced here.
        this.clickLogs = clickLogs;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Null or empty lists skip the request and leave the listener without any callback, unlike
        // the buyer controllers, which report onLoadFailed.
        if (clickLogs != null && clickLogs.size() > 0) {
            Gson gson = new Gson();
            // The TypeToken gives Gson the full generic type ArrayList<ClickLog>, which the list's
            // erased runtime class cannot supply.
            Type collectionType = new TypeToken<ArrayList<ClickLog>>() {
            }.getType();
            String json = gson.toJson(clickLogs, collectionType);
            // No session id is attached; the body is only the serialized array.
            AppApplication.getApiService().pushClickLog(
                    createJsonBody(json) ,
                    new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            // The cast assumes the reply is a DefaultInfoModel; any other type
                            // throws ClassCastException.
                            handleSuccess((DefaultInfoModel) o, response);
                        }
                        public void handleSuccess(DefaultInfoModel result, Response response) {
                            super.success(result, response);
                            if(listener != null){
                                listener.onDataLoaded(result);
                            }
                        }
                        @Override
                        public void failure(RetrofitError retrofitError) {
                            super.failure(retrofitError);
                            if(listener != null){
                                listener.onLoadFailed();
                            }
                        }
                    });
        }
    }
}
