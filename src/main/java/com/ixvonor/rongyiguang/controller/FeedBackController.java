/*
 * Builds a feedback request from the user's text, an optional contact and the app version name. It
 * sends the request through the new API service and reports the response, or a failure, to the
 * listener given at construction or through the setter.
 */
package com.ixvonor.rongyiguang.controller;

import android.content.Context;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.AppVersionHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FeedBackController {
    private UiDisplayListener<DefaultModel> mUiDisplayListener;
    private Context mContext;

    public FeedBackController(Context context, UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.mUiDisplayListener = uiDisplayListener;
        this.mContext = context;
    }

    public void setUiDisplayListener(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.mUiDisplayListener = uiDisplayListener;
    }

    /**
     * Content and contact are sent as typed; the request's query encoding carries them.
     */
    public void onFeedBack(String content, String contact) {
        final HashMap<String, String> params = new HashMap<String, String>();
        // platform is always the literal Android, and content is added as given, even when empty.
        params.put("platform", "Android");
        params.put("content", content);
        // When StringHelper reports the contact as empty, the contact_type key is left out instead
        // of being sent blank.
        if (StringHelper.isNotEmpty(contact)) {
            params.put("contact_type", contact);
        }

        // Defaults to an empty string, so the version key is always present. A failed lookup is
        // only logged, and the request still goes out.
        String version = "";
        try {
            version = AppVersionHelper.getVersionName(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("version", version);

        AppApplication.getAppNewApiService().onFeedBack(params, new HttpBaseCallBack<DefaultModel>() {
            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                if (mUiDisplayListener != null) {
                    mUiDisplayListener.onSuccessDisplay(defaultModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (mUiDisplayListener != null) {
                    mUiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
