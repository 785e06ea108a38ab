/*
 * Sends one request to the same endpoint either to delete a system message (msgStatus -1) or to
 * mark it read (msgStatus 0). A single param object is created once and overwritten on each call.
 * isDeleteMode decides whether the result reaches the constructor's listener or the separately set
 * displayListener. The mode is read only when the response arrives, so with two calls in flight
 * both results follow the later call's mode.
 */
package com.ixvonor.rongyiguang.im.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.im.param.DeleteSystemMessageParam;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class DeleteSystemMessageController extends BaseHttpController<InfoBaseModel> {

    /**
     * Created on first use and reused; each call overwrites mallId, msgId and msgStatus.
     */
    private DeleteSystemMessageParam param;
    /**
     * Receives mark-read results only; while it is null those results are dropped.
     */
    UiDisplayListener<InfoBaseModel> displayListener;
    /**
     * True after deleteSystemMessage and false after markSystemMessageRead. It defaults to false,
     * so results route to displayListener until a delete is made.
     */
    boolean isDeleteMode;

    public DeleteSystemMessageController(UiDisplayListener<InfoBaseModel> pListener) {
        super(pListener);
    }

    public void deleteSystemMessage(long pMessageId) {
        if (null == param) {
            param = new DeleteSystemMessageParam();
        }
        param.mallId = getUserId();
        param.msgId = String.valueOf(pMessageId);
        param.msgStatus = -1;
        isDeleteMode = true;
        loadData();
    }

    public void markSystemMessageRead(long pMessageId) {
        if (null == param) {
            param = new DeleteSystemMessageParam();
        }
        param.mallId = getUserId();
        param.msgId = String.valueOf(pMessageId);
        param.msgStatus = 0;
        isDeleteMode = false;
        loadData();
    }

    public void setDisplayListener(UiDisplayListener<InfoBaseModel> pDisplayListener) {
        displayListener = pDisplayListener;
    }

    @Override
    protected void fetchFromNetwork() {
        // param is null only if a load runs before either public method. That failure goes to
        // displayListener, because isDeleteMode is still false.
        if (null != param) {
            AppApplication.getApiService().deleteSystemMessages(getJsessionId(), createJsonBody(param.toJson()), new HttpBaseCallBack<InfoBaseModel>() {
                @Override
                public void success(InfoBaseModel model, Response response) {
                    // The base callback handles the response first; only then is the chosen
                    // listener notified.
                    super.success(model, response);
                    if (isDeleteMode) {
                        if (null != listener) {
                            listener.onDataLoaded(model);
                        }
                    } else {
                        if (null != displayListener){
                            displayListener.onDataLoaded(model);
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if (isDeleteMode) {
                        if (null != listener) {
                            listener.onLoadFailed();
                        }
                    } else {
                        if (null != displayListener){
                            displayListener.onLoadFailed();
                        }
                    }
                }
            });
        } else {
            if (isDeleteMode){
                if (null != listener) {
                    listener.onLoadFailed();
                }
            }else {
                if (null != displayListener){
                    displayListener.onLoadFailed();
                }
            }
        }

    }
}
