/*
 * Loads system messages page by page. loadFirstPage creates the request parameters and starts at
 * page 0; until it has been called, every load reports failure at once. currentPage is shared by
 * all loads: loadNextPage advances it, and a failed request for a later page moves it back. Each
 * page's response reaches the listener on its own.
 */
package com.ixvonor.rongyiguang.im.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.im.model.SystemMessageModel;
import com.ixvonor.rongyiguang.im.param.SystemMessageParam;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SystemMessageController extends BasePageHttpController<SystemMessageModel> {

    private SystemMessageParam param;

    public SystemMessageController(UiDisplayListener<SystemMessageModel> pListener) {
        super(pListener);
    }

    public void loadFirstPage() {
        param = new SystemMessageParam();
        param.mallId = getUserId();
        // Starts a fresh request for page 0 with the new parameters.
        resetPage();
    }

    @Override
    protected void resetPage() {
        // Resetting both sets page 0 and starts its request.
        currentPage = 0;
        loadData();
    }

    public void loadNextPage() {
        // The counter moves forward before the request and moves back if the request fails.
        currentPage++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (null != param) {
            param.currentPage = currentPage;
            // Records which page this request is for, so the failure handler can tell whether the
            // counter has moved since.
            final int requestedPage = currentPage;
            AppApplication.getApiService().getSystemMessages(getJsessionId(),createJsonBody(param.toJson()),new HttpBaseCallBack<SystemMessageModel>(){
                @Override
                public void success(SystemMessageModel model, Response response) {
                    super.success(model, response);
                    if (null != listener) {
                        listener.onDataLoaded(model);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    // Rolls back only if the counter still equals this request's page and that
                    // page is above 0. If page 2 fails while the counter is 2, it returns to 1 and
                    // the next loadNextPage asks for 2 again. If the counter has already reached
                    // 3, it is left alone.
                    if (requestedPage > 0 && SystemMessageController.this.currentPage == requestedPage) {
                        SystemMessageController.this.currentPage = requestedPage - 1;
                    }
                    if (null != listener) {
                        listener.onLoadFailed();
                    }
                }
            });
        } else {
            // Reached when loadFirstPage has not been called, so there are no parameters to send.
            if (null != listener) {
                listener.onLoadFailed();
            }
        }
    }
}
