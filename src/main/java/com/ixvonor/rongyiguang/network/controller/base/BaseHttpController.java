/*
 * Shared base for the HTTP controllers: it holds the UI listener, gates each request on network
 * availability, reads session values from shared preferences and wraps JSON text as a request
 * body. Subclasses implement fetchFromNetwork(), and callers reach it through loadData(), which
 * reports onLoadFailed() instead when the device is offline.
 */
package com.ixvonor.rongyiguang.network.controller.base;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.io.UnsupportedEncodingException;

import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public abstract class BaseHttpController<T> {

    /**
     * Public and reassignable, so callbacks read it when the response arrives, not when the
     * request was made; it may be null.
     */
    public UiDisplayListener<T> listener;

    public BaseHttpController() {
    }

    public BaseHttpController(UiDisplayListener<T> listener) {
        this.listener = listener;
    }

    public void setListener(UiDisplayListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Only path to fetchFromNetwork() in these controllers. When offline, no request is made, and
     * a null listener means the failure goes unreported.
     */
    protected void loadData() {

        if (AppNetworkInfo.isNetworkAvailable(AppApplication.getContext())) {
            fetchFromNetwork();
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }

    }
    /**
     * Read from preferences on every call, so a session saved later is picked up by the next
     * request.
     */
    public String getJsessionId() {
        return SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public String getUserId() {
        return SharedPreferencesHelper.getInstance().getString("userId");
    }

    public String getPublicRandCode() {
        return SharedPreferencesHelper.getInstance().getString("publicRandCode");
    }

    /**
     * Returns null only if UTF-8 encoding is unsupported; callers that check for null report
     * onLoadFailed() in that case.
     */
    protected TypedInput createJsonBody(String jsonString) {

        TypedInput typedInput = null;
        try {
            LogUtils.d("BaseHttpController", "getParamInputType --> param = " + jsonString);

            byte[] bytes = jsonString.getBytes("UTF-8");
            typedInput = new TypedByteArray("application/json", bytes);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return typedInput;

    }

    /**
     * Wraps the bytes as they are, with a JSON content type; there is no encoding step, so it
     * never returns null.
     */
    protected TypedInput createJsonBodyFromBytes(byte[] bytes) {
        return new TypedByteArray("application/json", bytes);
    }

    protected abstract void fetchFromNetwork();

}
