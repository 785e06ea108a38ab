/*
 * Sends a device-login request that carries a scanned code under the JSON key qrCode, together
 * with the session id, and passes the result to a UiDisplayListener. Callers use loginByDeviceId,
 * which stores the id in a field before calling loadData, and fetchFromNetwork reads only that
 * stored id. An id that StringHelper reports empty, or a network error, ends in onLoadFailed. A
 * successful response goes to onDataLoaded after HttpBaseCallBack's own success handling has run.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginDeviceController extends BaseHttpController<InfoBaseModel> {

    /**
     * Id from the last loginByDeviceId call; each later call overwrites it.
     */
    private String mDeviceId;

    public LoginDeviceController(UiDisplayListener<InfoBaseModel> listener) {
        super(listener);
    }

    public void loginByDeviceId(String id) {
        this.mDeviceId = id;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(mDeviceId)) {
            StringBuilder sb = new StringBuilder();
            // JSONObject.quote adds the surrounding quotes and escapes the id, so an id such as
            // a"b becomes the body {"qrCode":"a\"b"} and the JSON stays valid.
            sb.append("{\"qrCode\":").append(JSONObject.quote(mDeviceId)).append("}");
            AppApplication.getApiService().onLoginDevice(getJsessionId(), createJsonBody(sb.toString()), new HttpBaseCallBack<InfoBaseModel>() {

                @Override
                public void failure(RetrofitError retrofitError) {
                    super.failure(retrofitError);
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }

                @Override
                public void success(InfoBaseModel infoBaseModel, Response response) {
                    super.success(infoBaseModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(infoBaseModel);
                    }
                }

            });
        } else {
            // No request is made in this branch; the listener learns of the empty id only as a
            // plain load failure.
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
