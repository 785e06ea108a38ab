/*
 * Adds one commodity to, or removes it from, the user's favourites. The constructor fixes the
 * commodity id. toggleCollect records whether to collect or uncollect and calls loadData.
 * fetchFromNetwork then sends the id as a JSON body with the session id to the matching endpoint.
 * Both endpoints report through the same listener callbacks, so the callback alone does not show
 * which action ran.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 收藏商品
 */
public class CollectCommodityController extends BaseHttpController<InfoBaseModel> {

    private String commodityId;
    /**
     * This holds the requested state, not a flip of the current one. true calls collectCommodity
     * and false calls unCollectCommodity. It is false until toggleCollect is called.
     */
    private boolean collect;

    public CollectCommodityController(String commodityId, UiDisplayListener<InfoBaseModel> listener) {
        super(listener);
        this.commodityId = commodityId;
    }

    public void toggleCollect(boolean collect) {
        this.collect = collect;
        loadData();
    }


    @Override
    protected void fetchFromNetwork() {
        // A null or empty id, or a null body, ends in onLoadFailed without a request.
        if (StringHelper.isNotEmpty(commodityId)) {
            // The body is built by concatenation, so id 42 gives {"commodityId":"42"}.
            TypedInput jsonInput = createJsonBody("{\"commodityId\":\"" + commodityId + "\"}");
            if (jsonInput != null) {
                if (collect) {
                    AppApplication.getApiService().collectCommodity(getJsessionId(), jsonInput, new HttpBaseCallBack<InfoBaseModel>() {

                        @Override
                        public void success(InfoBaseModel infoBaseModel, Response response) {
                            super.success(infoBaseModel, response);
                            if (listener != null) {
                                listener.onDataLoaded(infoBaseModel);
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
                    AppApplication.getApiService().unCollectCommodity(getJsessionId(), jsonInput, new HttpBaseCallBack<InfoBaseModel>() {

                        @Override
                        public void success(InfoBaseModel infoBaseModel, Response response) {
                            super.success(infoBaseModel, response);
                            if (listener != null) {
                                listener.onDataLoaded(infoBaseModel);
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
                }
            } else {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
