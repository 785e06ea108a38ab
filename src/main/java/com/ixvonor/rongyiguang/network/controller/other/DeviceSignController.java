/*
 * Sends a scanned QR code for device sign-in. setQrCode stores the code and immediately calls
 * loadData, so each new scan starts a request. fetchFromNetwork builds a one-field JSON body by
 * hand, posts it with the session id, and reports the DeviceSignModel or a failure to the
 * listener.
 */
package com.ixvonor.rongyiguang.network.controller.other;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DeviceSignModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 设备签到的网络请求
 */
public class DeviceSignController extends BaseHttpController<DeviceSignModel> {
    /**
     * Last scanned value; if it is null or empty, fetchFromNetwork reports failure without sending
     * anything.
     */
    private String qrCode;

    public DeviceSignController(UiDisplayListener<DeviceSignModel> listener) {
        super(listener);
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(qrCode)) {
            StringBuilder sBuilder = new StringBuilder();
            // Example: scanning a"b yields the body {"qrCode":"a\"b"}. Backslashes are doubled
            // before quotes are escaped, so the backslashes added for quotes are not doubled a
            // second time.
            sBuilder.append("{\"qrCode\":\"");
            // escape the scanned content so it stays a single JSON string value
            sBuilder.append(qrCode.replace("\\", "\\\\").replace("\"", "\\\""));
            sBuilder.append("\"}");
            AppApplication.getApiService().onDeviceSign(getJsessionId(),
                    createJsonBody(sBuilder.toString()), new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            handleSuccess((DeviceSignModel) o, response);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            super.failure(error);
                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }

                        public void handleSuccess(DeviceSignModel t, Response response) {
                            super.success(t, response);
                            if (listener != null) {
                                listener.onDataLoaded(t);
                            }
                        };
                    });
        } else if (listener != null) {
            // Reached only when the code is missing, so the listener gets the same onLoadFailed
            // signal as for a network error.
            listener.onLoadFailed();
        }
    }
}
