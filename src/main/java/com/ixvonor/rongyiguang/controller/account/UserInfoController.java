/*
 * Fetches the signed-in user's profile from the app API with the stored session id, and passes the
 * UserInfoModel or a failure signal to a UI listener. The session id is read from shared
 * preferences on every onLoadData call, so a login made after the controller was built is picked
 * up.
 */
package com.ixvonor.rongyiguang.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.UserInfoModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserInfoController {
    private UiDisplayListener<UserInfoModel> mUiDisplayListener;

    public UserInfoController(UiDisplayListener<UserInfoModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<UserInfoModel> uiDisplayListener){
        mUiDisplayListener = uiDisplayListener;
    }

    public void onLoadData() {
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");

        // With no stored session id nothing is sent, and the listener gets neither
        // onSuccessDisplay nor onFailDisplay. Callers should not wait for a reply in that case.
        if (StringHelper.isNotEmpty(sessionId)) {
            AppApplication.getAppNewApiService().getUserInfo(sessionId, new HttpBaseCallBack<UserInfoModel>() {

                @Override
                public void success(UserInfoModel userInfoModel, Response response) {
                    super.success(userInfoModel, response);
                    if (mUiDisplayListener != null) {
                        mUiDisplayListener.onSuccessDisplay(userInfoModel);
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    super.failure(retrofitError);
                    if (mUiDisplayListener != null) {
                        mUiDisplayListener.onFailDisplay();
                    }
                }
            });
        }
    }
}
