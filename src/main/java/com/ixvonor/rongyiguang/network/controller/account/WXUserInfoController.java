/*
 * Fetches a WeChat user's profile with an access token and open id through WXAsyncHttpClient and
 * delivers it as a WXUserInfoModel. Callers set the accessToken and openId fields and then call
 * loadData; neither field is checked. A JSON reply is parsed with Gson only when a listener is
 * attached. Failures are handled in both the JSONObject and the String onFailure variants of
 * JsonHttpResponseHandler, so an error whose body is not JSON still reaches onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ixvonor.rongyiguang.model.WXUserInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.network.http.WXAsyncHttpClient;

import org.apache.http.Header;
import org.json.JSONObject;

public class WXUserInfoController extends BaseHttpController<WXUserInfoModel> {

    /**
     * Both values come from the caller and are sent as the access_token and openid request
     * parameters.
     */
    public String accessToken;
    public String openId;

    public WXUserInfoController(UiDisplayListener<WXUserInfoModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        String url = "https://api.weixin.qq.com/sns/userinfo";
        RequestParams params = new RequestParams();
        params.put("access_token", accessToken);
        params.put("openid", openId);

        WXAsyncHttpClient.sendRequest(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (listener != null) {

                    // A new Gson instance parses the reply's text; fields missing from the reply
                    // stay at their defaults in the model.
                    WXUserInfoModel model = new Gson().fromJson(response.toString(), WXUserInfoModel.class);

                    listener.onDataLoaded(model);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString) {
                super.onFailure(statusCode, headers, throwable, responseString);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
