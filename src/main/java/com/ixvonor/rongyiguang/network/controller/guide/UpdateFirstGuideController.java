/*
 * Sets a buyer's first guide by sending an UpdateFirstGuideParam to the API service and reporting
 * the BaseMetaModel reply to a UI listener. setGuideParam stores the parameter object and calls
 * loadData. Unlike the other guide calls, the session id travels inside the JSON body, because
 * fetchFromNetwork writes it into the parameter before serializing it. A null parameter reports
 * onLoadFailed and sends nothing.
 */
package com.ixvonor.rongyiguang.network.controller.guide;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.buyer.UpdateFirstGuideParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 更新第一导购
 */
public class UpdateFirstGuideController extends BaseHttpController<BaseMetaModel> {

    /**
     * The field holds the caller's own object, not a copy, so changes made here are visible to the
     * caller.
     */
    private UpdateFirstGuideParam guideParam;

    public UpdateFirstGuideController(UiDisplayListener<BaseMetaModel> listener) {
        super(listener);
    }

    /**
     * Passing null stores null, and the next fetch then reports a failure.
     */
    public void setGuideParam(UpdateFirstGuideParam guideParam) {
        this.guideParam = guideParam;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (guideParam != null) {
            // The session id is stamped onto the parameter just before serializing, so toJson
            // includes it and the field stays set on the caller's object afterwards.
            this.guideParam.jsessionid = getJsessionId();
            AppApplication
                    .getApiService()
                    .updateFirstGuide(
                            createJsonBody(guideParam.toJson()),
                            new HttpBaseCallBack<BaseMetaModel>() {
                                @Override
                                public void success(BaseMetaModel baseMetaModel, Response response) {
                                    super.success(baseMetaModel, response);
                                    // The base callback's handler runs first; the listener is
                                    // notified only if it is non-null.
                                    if (listener != null) {
                                        listener.onDataLoaded(baseMetaModel);
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    super.failure(error);
                                    if (listener != null) {
                                        listener.onLoadFailed();
                                    }
                                }
                            }
                    );
        } else {
            // With no parameter, the listener gets a failure instead of a request being sent.
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
