/*
 * Loads a notice list for the NoticeParam passed to loadData(NoticeParam). The param is kept, so a
 * later plain loadData() repeats the same query. fetchFromNetwork turns the param into a JSON body
 * and sends it with the session id as a separate argument. If no param is set or the body cannot
 * be built, the listener gets onLoadFailed and no request is sent.
 */
package com.ixvonor.rongyiguang.network.controller.shop;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.NoticeModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.NoticeParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 通知列表
 */
public class NoticeController extends BaseHttpController<NoticeModel> {
    /**
     * Stays null until loadData(NoticeParam) is called, so a plain loadData() before that ends in
     * onLoadFailed.
     */
    private NoticeParam noticeParam;

    public NoticeController(UiDisplayListener<NoticeModel> listener) {
        super(listener);
    }

    /**
     * Stores the caller's param and loads at once.
     */
    public void loadData(NoticeParam noticeParam) {
        // Stored before loading because fetchFromNetwork reads the field, not an argument.
        this.noticeParam = noticeParam;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (noticeParam != null) {
            TypedInput typedInput = createJsonBody(noticeParam.toJson());
            // A null body is reported as a failed load instead of being sent.
            if (typedInput != null) {
                AppApplication.getApiService()
                        .getNotice(
                                getJsessionId(),
                                typedInput,
                                new HttpBaseCallBack<NoticeModel>() {
                                    @Override
                                    public void success(NoticeModel noticeModel, Response response) {
                                        super.success(noticeModel, response);
                                        if (listener != null) {
                                            listener.onDataLoaded(noticeModel);
                                        }
                                    }

                                    @Override
                                    public void failure(RetrofitError error) {
                                        super.failure(error);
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
        } else {
            // No param has been set yet, so the listener is told the load failed.
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
