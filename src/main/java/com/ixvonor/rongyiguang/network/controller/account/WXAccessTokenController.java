/*
 * Exchanges a WeChat OAuth authorization code for an access token by calling WeChat's token
 * endpoint through WXAsyncHttpClient instead of the app's Retrofit service. Callers set the public
 * code field and then call loadData. fetchFromNetwork adds the app id from AppApiContact, the
 * secret and the authorization_code grant type. The JSON reply is turned into a WXAccessTokenModel
 * with Gson and passed to onDataLoaded, and a JSON-bodied failure becomes onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.model.WXAccessTokenModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.network.http.WXAsyncHttpClient;

import org.apache.http.Header;
import org.json.JSONObject;

public class WXAccessTokenController extends BaseHttpController<WXAccessTokenModel> {

    /**
     * Sent as the code parameter exactly as the caller set it; it is not checked for null or
     * emptiness first.
     */
    public String code;

    public WXAccessTokenController(UiDisplayListener<WXAccessTokenModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token";
        // All four parameters go with every request; grant_type stays fixed at authorization_code
        // because this exchange only handles codes.
        RequestParams params = new RequestParams();
        params.put("appid", AppApiContact.wechatAppId);
        params.put("code", code);
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("grant_type", "authorization_code");

        WXAsyncHttpClient.sendRequest(url, params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (listener != null) {

                            // The reply is parsed only when a listener exists. Gson matches fields
                            // by name, so a JSON reply without the token fields still parses and
                            // leaves them at their defaults, and a success callback alone does not
                            // prove a token was issued.
                            WXAccessTokenModel accessTokenModel = new Gson().fromJson(response.toString(), WXAccessTokenModel.class);

                            listener.onDataLoaded(accessTokenModel);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }
                });
    }
}
