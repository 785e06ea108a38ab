package com.ixvonor.rongyiguang.controller;

import android.content.Context;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.AppVersionHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sends user feedback along with the platform and the app version name.
 */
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
     * URLDecoder turns '+' into a space. A '%' not followed by two hex digits throws
     * IllegalArgumentException, which this try does not catch.
     */
    public void onFeedBack(String content, String contact) {
        try {
            content = URLDecoder.decode(content, "UTF-8");
            contact = URLDecoder.decode(contact, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final HashMap<String, String> mParam = new HashMap<String, String>();
        mParam.put("platform", "Android");
        mParam.put("content", content);
        // The contact is sent under "contact_type" only when it is not empty. Otherwise the key is
        // left out of the request.
        if (StringHelper.isNotEmpty(contact)) {
            mParam.put("contact_type", contact);
        }

        // If the version lookup throws, an empty version is sent and the feedback still goes out.
        String version = "";
        try {
            version = AppVersionHelper.getVersionName(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mParam.put("version", version);

        AppApplication.getAppNewApiService().onFeedBack(mParam, new HttpBaseCallBack<DefaultModel>() {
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
