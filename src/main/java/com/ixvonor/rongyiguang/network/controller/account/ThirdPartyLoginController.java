/*
 * Logs in through a third-party account by sending open id, nickname, avatar and channel as a
 * string map to onThirdPartyLogin, then returns the resulting AccountModel to the listener. Unlike
 * most of these controllers it has no setter method: callers assign the four public fields and
 * then call loadData, which here only delegates to the base class. No input is checked, so a field
 * left unset goes into the map as null.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.AccountModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ThirdPartyLoginController extends BaseHttpController<AccountModel> {

    /**
     * Caller-set request values, read each time fetchFromNetwork builds the map.
     */
    public String openId;
    public String nickName;
    public String headImg;
    public String channel;

    public ThirdPartyLoginController(UiDisplayListener<AccountModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // A new map is built on every fetch, so nothing from an earlier request carries over; note
        // that the nickName field goes out under the key nickname.
        HashMap<String, String> bodyParams = new HashMap<String, String>();
        bodyParams.clear();
        bodyParams.put("openId", openId);
        bodyParams.put("nickname", nickName);
        bodyParams.put("headImg", headImg);
        bodyParams.put("channel", channel);

        // Success and failure map one-to-one onto onDataLoaded and onLoadFailed, each after the
        // HttpBaseCallBack handler runs.
        AppApplication.getApiService().onThirdPartyLogin(bodyParams, new HttpBaseCallBack<AccountModel>() {
            @Override
            public void success(AccountModel accountModel, Response response) {
                super.success(accountModel, response);
                if (listener != null) {
                    listener.onDataLoaded(accountModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
