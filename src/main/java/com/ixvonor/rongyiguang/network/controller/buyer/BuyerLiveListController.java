/*
 * Pages through a list of buyer live entries. setLiveParam stores the caller's filter object and
 * restarts at page 1, loadNextPage advances the inherited page counter, and both go through
 * loadData. fetchFromNetwork writes the page into the stored parameter, serializes it, and passes
 * the session id as a separate argument next to the JSON body. Results reach the listener as
 * MallLiveListModel pages, or onLoadFailed when no parameter is set or the call fails.
 */
package com.ixvonor.rongyiguang.network.controller.buyer;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.MallLiveListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.buyer.BuyerLiveListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class BuyerLiveListController extends BasePageHttpController<MallLiveListModel> {

    /**
     * Held by reference, so the page number set during fetch is written into the caller's own
     * object.
     */
    private BuyerLiveListParam liveParam;
    public BuyerLiveListController(UiDisplayListener<MallLiveListModel> listener) {
        super(listener);
    }

    public void setLiveParam(BuyerLiveListParam liveParam) {
        this.liveParam = liveParam;
        // Setting a parameter always restarts paging, so a new filter never continues from the old
        // page.
        resetPage();
    }

    @Override
    protected void resetPage() {
        // Paging for this list starts at 1, unlike the followed-buyers list, which starts at 0.
        currentPage = 1;
        loadData();
    }

    public void loadNextPage() {
        // Example: after setLiveParam (page 1), one call here requests page 2. With no parameter
        // set, the counter still moves but the fetch reports onLoadFailed.
        currentPage ++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if(liveParam != null){
            // The page is copied into the parameter right before serializing, so the JSON always
            // carries the current counter.
            liveParam.currentPage = currentPage;
            TypedInput input = createJsonBody(liveParam.toJson());
            // Here the session id travels as its own argument rather than inside the JSON body.
            AppApplication.getApiService().getBuyerLive(getJsessionId(),
                    input, new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            // The cast assumes the reply is a MallLiveListModel; any other type
                            // throws ClassCastException.
                            handleSuccess((MallLiveListModel) o,response);
                        }
                        @Override
                        public void failure(RetrofitError retrofitError) {
                            super.failure(retrofitError);
                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }
                        public void handleSuccess(MallLiveListModel result, Response response) {
                            super.success(result, response);
                            if (listener != null) {
                                listener.onDataLoaded(result);
                            }
                        }
                    });
        }else{
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
