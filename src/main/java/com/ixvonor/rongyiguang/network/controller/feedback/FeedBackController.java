/*
 * Sends a user feedback submission to the API and reports the outcome to a UiDisplayListener. A
 * caller sets the public content, contact and version fields, then calls loadData.
 * fetchFromNetwork builds the parameter map from those fields and hands it to onFeedBack, whose
 * callback forwards the parsed DefaultModel or a failure to the listener.
 */
package com.ixvonor.rongyiguang.network.controller.feedback;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FeedBackController extends BaseHttpController<DefaultModel> {
    /**
     * These public request inputs are read when fetchFromNetwork builds its map, so they must be
     * assigned before the request goes out.
     */
    public String content;
    public String contact;
    public String version;

    public FeedBackController(UiDisplayListener<DefaultModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Content and contact are sent as they were set; the request's query encoding carries them.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("platform", "Android");
        params.put("content", content);
        // Contact is optional: when StringHelper.isNotEmpty rejects it, the contact_type key is
        // left out entirely, while content and version are put even if null.
        if (StringHelper.isNotEmpty(contact)) {
            params.put("contact_type", contact);
        }
        params.put("version", version);
        AppApplication.getApiService().onFeedBack(params, new HttpBaseCallBack<DefaultModel>() {
            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                if (listener != null) {
                    listener.onDataLoaded(defaultModel);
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
}
