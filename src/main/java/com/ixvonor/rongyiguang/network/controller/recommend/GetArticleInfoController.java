/*
 * Fetches the article for itemId, sends a click log's fields with the request, and reports the
 * model or a failure to the listener. itemId is a public field the caller assigns before loading.
 * loadWithClickLog stores a log and loads, while reload reuses whatever log is already held.
 */
package com.ixvonor.rongyiguang.network.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetArticleInfoController extends BaseHttpController<RecommendModel> {
    private ClickLog clickLog;
    /**
     * Public and not set in this class, so a caller must assign it before loading; otherwise the
     * load fails at once.
     */
    public String itemId;

    public GetArticleInfoController(UiDisplayListener<RecommendModel> listener) {
        super(listener);
    }

    /**
     * Sends the same click log as the last load, because nothing here clears clickLog.
     */
    public void reload() {
        loadData();
    }

    public void loadWithClickLog(ClickLog clickLog) {
        this.clickLog = clickLog;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // If StringHelper.isNotEmpty rejects itemId, no request goes out and the listener hears a
        // failure right away.
        if (StringHelper.isNotEmpty(itemId)) {
            if (clickLog == null) {
                // A blank log is created only when none is held and is then kept, so later reloads
                // send the same blank fields.
                clickLog = new ClickLog();
            }
            AppApplication.getApiService().getArticleInfo(clickLog.page, clickLog.forum, clickLog.position, clickLog.content, clickLog.type, getJsessionId(), itemId, new HttpBaseCallBack<RecommendModel>() {
                @Override
                public void success(RecommendModel recommendModel, Response response) {
                    super.success(recommendModel, response);
                    if (null != listener) {
                        listener.onDataLoaded(recommendModel);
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
