/*
 * Fetches the detail of one recommendation item, fixed at construction, and passes the result or a
 * failure to the listener. The request carries a click log's fields along with the session ID and
 * item ID. loadWithClickLog stores a log and then loads. reload loads again with whatever log is
 * held, and a blank log is created if none was ever given.
 */
package com.ixvonor.rongyiguang.network.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.RecommendDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecommendDetailController extends BaseHttpController<RecommendDetailModel> {
    private ClickLog clickLog;
    /**
     * Final, so one controller serves one item. An empty ID makes every load fail without sending
     * a request.
     */
    private final String itemId;

    public RecommendDetailController(String itemId, UiDisplayListener<RecommendDetailModel> listener) {
        super(listener);
        this.itemId = itemId;
    }

    public void reload() {
        loadData();
    }

    public void loadWithClickLog(ClickLog clickLog) {
        // The stored log is kept for later reload calls, so they resend the same click data.
        this.clickLog = clickLog;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {

        // An empty itemId skips the request and reports a failure straight to the listener.
        if (StringHelper.isNotEmpty(itemId)) {
            if (clickLog == null) {
                // Created only on the first load without a log and then reused, so the request
                // always has fields to read.
                clickLog = new ClickLog();
            }
            // The click-log fields come first, then the session ID and item ID.
            AppApplication.getApiService().getRecommendDetail(clickLog.page, clickLog.forum, clickLog.position, clickLog.content, clickLog.type, getJsessionId(), itemId,
                    new HttpBaseCallBack<RecommendDetailModel>() {
                        @Override
                        public void success(RecommendDetailModel recommendDetailModel, Response response) {
                            super.success(recommendDetailModel, response);
                            if (null != listener) {
                                listener.onDataLoaded(recommendDetailModel);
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
