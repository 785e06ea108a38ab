/*
 * Loads the current user's profile using the session id and passes the UserInfoModel to the
 * listener. It takes no arguments, so callers just call loadData, which this class overrides only
 * to call the base version. When getJsessionId gives a value StringHelper reports empty, no
 * request is made and onLoadFailed is reported.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.UserInfoModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取我的个人信息
 */
public class UserInfoController extends BaseHttpController<UserInfoModel> {

    public UserInfoController(UiDisplayListener<UserInfoModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // The session id is the only input, and it is read twice: once for this check and again
        // for the call.
        if (StringHelper.isNotEmpty(getJsessionId())) {
            AppApplication.getApiService().getUserInfo(getJsessionId(), new HttpBaseCallBack<UserInfoModel>() {

                // Each callback runs the HttpBaseCallBack handler first, then notifies the
                // listener only if one is set.
                @Override
                public void success(UserInfoModel userInfoModel, Response response) {
                    super.success(userInfoModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(userInfoModel);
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
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
