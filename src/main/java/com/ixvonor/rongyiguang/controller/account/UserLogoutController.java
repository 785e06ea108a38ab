/*
 * Logs the user out through the app API and reports the DefaultModel result, or a failure, to an
 * optional UI listener. Both constructors read the session id once, so userLogout sends the id
 * stored when the controller was created rather than one read at call time.
 */
package com.ixvonor.rongyiguang.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserLogoutController {
    private String sessionId;
    private UiDisplayListener<DefaultModel> mUiDisplayListener;

    public UserLogoutController(UiDisplayListener<DefaultModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    /**
     * Reads the session id as the other constructor does, but leaves the listener null, so
     * userLogout reports to no one.
     */
    public UserLogoutController() {
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void userLogout() {
        // A controller built before a login and reused after it still sends the id read at
        // construction, not the current one.
        AppApplication.getAppNewApiService().onLogout(sessionId, new HttpBaseCallBack<DefaultModel>() {
            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                if (mUiDisplayListener != null) {
                    mUiDisplayListener.onSuccessDisplay(defaultModel);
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
