/*
 * Exchanges a WeChat OAuth authorization code for an access token by querying the access_token
 * endpoint with the app id and secret. The Gson-parsed WXAccessTokenModel is passed to a UI
 * listener. RequestParams is created on first use and kept, so repeated calls overwrite the same
 * four entries.
 */
package com.ixvonor.rongyiguang.controller.account;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.network.http.WXAsyncHttpClient;
import com.ixvonor.rongyiguang.model.WXAccessTokenModel;

import org.json.JSONObject;

/**
 * 获取微信access token
 */
public class WXAccessTokenController {
    private UiDisplayListener<WXAccessTokenModel> uiDisplayListener;
    private RequestParams params;

    public WXAccessTokenController() {

    }

    public void setUiDisplayListener(UiDisplayListener<WXAccessTokenModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public WXAccessTokenController(UiDisplayListener<WXAccessTokenModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void getAccessToken(String code) {
        if (params == null) {
            params = new RequestParams();
        }
        params.put("appid", "YOUR_WX_APP_ID");
        params.put("code", code);
        params.put("secret", "YOUR_WX_APP_SECRET");
        params.put("grant_type", "authorization_code");
        String token_httpUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";
        WXAsyncHttpClient.sendRequest(token_httpUrl, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                // The JSON body is parsed only when a listener is set. Without one, the response
                // is dropped after the base handler has run.
                if (uiDisplayListener != null) {
                    WXAccessTokenModel date = new Gson().fromJson(response.toString(), WXAccessTokenModel.class);
                    uiDisplayListener.onSuccessDisplay(date);
                }
            }

            // Failures delivered through this JSONObject overload reach the listener as
            // onFailDisplay. The error body itself is not passed on.
            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                super.onFailure(e, errorResponse);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
