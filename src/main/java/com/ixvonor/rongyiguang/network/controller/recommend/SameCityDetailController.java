/*
 * Fetches activity detail for one item fixed at construction through getCityActivitiesDetail and
 * passes the result or a failure to the listener. The request sends a click log's fields together
 * with the session ID and item ID. loadWithClickLog stores the log before loading, and reload
 * repeats the load with the log already held. A blank log is made if none was supplied.
 */
package com.ixvonor.rongyiguang.network.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.ActivitiesDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SameCityDetailController extends BaseHttpController<ActivitiesDetailModel> {
    private ClickLog clickLog;
    /**
     * Final, so the controller is bound to one item. If it is empty, every load reports a failure
     * without contacting the server.
     */
    private final String itemId;

    public SameCityDetailController(String itemId, UiDisplayListener<ActivitiesDetailModel> listener) {
        super(listener);
        this.itemId = itemId;
    }

    public void reload() {
        loadData();
    }

    public void loadWithClickLog(ClickLog clickLog) {
        // The log stays stored after this load, so a later reload sends the same click data again.
        this.clickLog = clickLog;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // With an empty itemId the request is skipped and the listener is told of a failure at
        // once.
        if (StringHelper.isNotEmpty(itemId)) {
            if (clickLog == null) {
                // A blank log is created once and reused by later loads until loadWithClickLog
                // replaces it.
                clickLog = new ClickLog();
            }
            // Arguments go in order: the five click-log fields, then the session ID, then the item
            // ID.
            AppApplication.getApiService().getCityActivitiesDetail(clickLog.page, clickLog.forum, clickLog.position, clickLog.content, clickLog.type, getJsessionId(), itemId,
                    new HttpBaseCallBack<ActivitiesDetailModel>() {
                        @Override
                        public void success(ActivitiesDetailModel activitiesDetailModel, Response response) {
                            super.success(activitiesDetailModel, response);
                            if (null != listener) {
                                listener.onDataLoaded(activitiesDetailModel);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            super.failure(error);
                            if (null != listener) {
                                listener.onLoadFailed();
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
