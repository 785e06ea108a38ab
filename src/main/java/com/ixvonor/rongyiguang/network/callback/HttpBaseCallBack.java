/*
 * Base Retrofit callback that logs every response and reacts to an expired session. success logs
 * the URL and then the body's JSON for the three known model types, and only logs the URL for any
 * other type. When an InfoBaseModel carries code "21", it blanks the stored jsessionid and opens
 * LoginActivity. failure logs the URL and the stack trace. Subclasses call super first and then
 * notify their own listener, so logging and the login redirect run before any UI callback.
 */
package com.ixvonor.rongyiguang.network.callback;

import android.content.Context;
import android.content.Intent;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.BaseModel;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.ui.LoginActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HttpBaseCallBack<T> implements Callback<T> {

    protected String TAG = HttpBaseCallBack.class.getSimpleName();

    @Override
    public void success(T t, Response response) {
        LogUtils.d(TAG, "success--> url = " + response.getUrl());
        if (t instanceof BaseModel) {
            BaseModel baseModel = (BaseModel) t;
            LogUtils.d(TAG, "HttpBaseCallBack --> data = " + baseModel.toJson());
        } else if (t instanceof InfoBaseModel) {
            InfoBaseModel infoBaseModel = (InfoBaseModel) t;

            LogUtils.d(TAG, "HttpBaseCallBack --> data = " + infoBaseModel.toJson());
            String code = infoBaseModel.code;
            // 返回码为21时，清除会话并跳到登录页面
            if ("21".equals(code)) {
                SharedPreferencesHelper.getInstance().putString("jsessionid", "");
                Context context = AppApplication.getContext();
                Intent intent = new Intent(context, LoginActivity.class);
                // The activity is started from the application context rather than from an
                // Activity, so Android requires FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP drops any
                // activities above an existing LoginActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AppApplication.getContext().getApplicationContext().startActivity(intent);
            }

        } else if (t instanceof BaseMetaModel) {
            BaseMetaModel baseMetaModel = (BaseMetaModel) t;
            LogUtils.d(TAG, "HttpBaseCallBack --> data = " + baseMetaModel.toJson());
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        LogUtils.e(TAG, "failure--> url = " + retrofitError.getUrl());
        retrofitError.printStackTrace();
    }
}
