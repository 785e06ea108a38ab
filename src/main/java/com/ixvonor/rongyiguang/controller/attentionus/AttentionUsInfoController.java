/*
 * Fetches follow-us information with no parameters and passes either the parsed model or a failure
 * signal to a display listener. The listener may be replaced at any time through the setter.
 */
package com.ixvonor.rongyiguang.controller.attentionus;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.AttentionUsModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * userd to get the attention us infos
 */
public class AttentionUsInfoController {
    private UiDisplayListener<AttentionUsModel> mUiDisplayListener;

    public AttentionUsInfoController(UiDisplayListener<AttentionUsModel> uiDisplayListener) {
        this.mUiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<AttentionUsModel> mUiDisplayListener) {
        this.mUiDisplayListener = mUiDisplayListener;
    }

    /**
     * Each call starts a new request. With overlapping calls, the listener is called once per
     * completed request.
     */
    public void onLoadData(){
        AppApplication.getAppNewApiService().getAttentionInfo(new HttpBaseCallBack<AttentionUsModel>() {
            @Override
            public void success(AttentionUsModel attentionUsModel, Response response) {
                super.success(attentionUsModel, response);
                // The null check lets the controller run with no listener. The result is then
                // handled only by the base callback.
                if(mUiDisplayListener != null){
                    mUiDisplayListener.onSuccessDisplay(attentionUsModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if(mUiDisplayListener != null){
                    mUiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
