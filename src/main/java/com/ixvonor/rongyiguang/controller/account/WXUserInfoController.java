/*
 * Fetches a WeChat user's profile from the userinfo endpoint using an access token and an open id,
 * and passes the Gson-parsed WXUserInfoModel to a UI listener. Parameters live in a RequestParams
 * created on first use and kept afterwards.
 */
package com.ixvonor.rongyiguang.controller.account;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.network.http.WXAsyncHttpClient;
import com.ixvonor.rongyiguang.model.WXUserInfoModel;

import org.json.JSONObject;

public class WXUserInfoController {

    private UiDisplayListener<WXUserInfoModel> uiDisplayListener;
    /**
     * Kept between calls, but only access_token and openid are ever put, so each call replaces
     * both values.
     */
    private RequestParams params;

    public WXUserInfoController() {
    }

    public WXUserInfoController(UiDisplayListener<WXUserInfoModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<WXUserInfoModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void getUserInfo(String accessToken, String openId) {
        if (params == null) {
            params = new RequestParams();
        }
        params.put("access_token", accessToken);
        params.put("openid", openId);
        String httpUrl = "https://api.weixin.qq.com/sns/userinfo";
        WXAsyncHttpClient.sendRequest(httpUrl, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                // Parsing happens only with a listener attached. A response arriving with no
                // listener is ignored, with no Gson work done.
                if (uiDisplayListener != null) {
                    WXUserInfoModel date = new Gson().fromJson(response.toString(), WXUserInfoModel.class);
                    uiDisplayListener.onSuccessDisplay(date);
                }
            }

            // Both failure overloads end in onFailDisplay. An error is reported whether the
            // library delivers its body as a JSON object or as a plain string.
            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                super.onFailure(e, errorResponse);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }

            @Override
            public void onFailure(Throwable e, String content) {
                super.onFailure(e, content);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
