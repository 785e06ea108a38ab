package com.ixvonor.rongyiguang.network.controller.feedback;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sends one feedback message. Set content, contact and version before loadData(); they are read
 * when the request is built.
 */
public class FeedBackController extends BaseHttpController<DefaultModel> {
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
        // Start from the raw values so that, if decoding is skipped, they are sent as they were
        // set.
        String decodeContent = content;
        String decodeContact = contact;
        // UTF-8 is a charset every Java platform must support, so the catch is not expected to
        // run. Decoding turns "a%20b+c" into "a b c"; a null content or contact throws here.
        try {
            decodeContent = URLDecoder.decode(content, "UTF-8");
            decodeContact = URLDecoder.decode(contact, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("platform", "Android");
        params.put("content", decodeContent);
        // contact_type is sent only for a non-empty contact; version is always put, even when
        // null.
        if (StringHelper.isNotEmpty(decodeContact)) {
            params.put("contact_type", decodeContact);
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
