/*
 * Pages through a shopping mall's live-stream list and attaches click-log fields to each request.
 * setParam and setParamAndLog restart at page 1; the first clears any click log and the second
 * stores the given one. setParamAndLoadMore and loadNextPage move one page on and keep the current
 * log. fetchFromNetwork fills the page, coordinates and session id into the stored search
 * parameter, then passes the log's five fields and the JSON body to getMallLiveList.
 */
package com.ixvonor.rongyiguang.network.controller.live;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.MallLiveListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.buyer.LiveSearchParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 购物中心的直播流列表
 */
public class MallLiveListController extends BasePageHttpController<MallLiveListModel> {
    private LiveSearchParam searchParam;
    /**
     * Null means no log was supplied. fetchFromNetwork replaces null with a new ClickLog and keeps
     * it, so later pages reuse that object until setParam clears it.
     */
    private ClickLog clickLog;

    public MallLiveListController(UiDisplayListener<MallLiveListModel> listener) {
        super(listener);
    }

    @Override
    protected void resetPage() {
        currentPage = 1;
        loadData();
    }

    public void loadNextPage() {
        currentPage++;
        loadData();
    }

    public void setParam(LiveSearchParam searchParam) {
        this.searchParam = searchParam;
        clickLog = null;
        resetPage();
    }

    public void setParamAndLog(LiveSearchParam searchParam, ClickLog clickLog) {
        this.searchParam = searchParam;
        this.clickLog = clickLog;
        resetPage();
    }

    public void setParamAndLoadMore(LiveSearchParam searchParam) {
        this.searchParam = searchParam;
        loadNextPage();
    }

    @Override
    protected void fetchFromNetwork() {
        if (searchParam != null) {
            // The page is sent as text, so page 2 goes out as "2".
            searchParam.from = String.valueOf(currentPage);
            // latId takes the latitude and longId the longitude, both read fresh on every request.
            searchParam.latId = AppApplication.getInstance().getLatitude();
            searchParam.longId = AppApplication.getInstance().getLongitude();
            searchParam.jsessionid = getJsessionId();
            if (clickLog == null) {
                clickLog = new ClickLog();
            }
            TypedInput typedInput = createJsonBody(searchParam.toJson());
            // The log fields go to the endpoint as separate arguments alongside the JSON body, not
            // inside it.
            AppApplication.getApiService().getMallLiveList(clickLog.page, clickLog.forum, clickLog.position, clickLog.content, clickLog.type, typedInput, new HttpBaseCallBack<MallLiveListModel>() {
                @Override
                public void success(MallLiveListModel mallLiveListModel, Response response) {
                    handleModel(mallLiveListModel, response);
                }

                public void handleModel(MallLiveListModel mallLiveListModel, Response response) {
                    super.success(mallLiveListModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(mallLiveListModel);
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
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
