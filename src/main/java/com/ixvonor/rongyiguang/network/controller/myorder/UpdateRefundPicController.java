/*
 * Sends the refund picture data held in refundPicParam to the updateRefundPic API as a JSON body,
 * with the session id. The resulting InfoBaseModel, or a failure, is passed to the UI listener.
 * Callers fill the public field before loading; a null field makes the load fail immediately
 * without touching the network.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.UpdateRefundPicParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class UpdateRefundPicController extends BaseHttpController<InfoBaseModel> {

    public UpdateRefundPicParam refundPicParam;

    public UpdateRefundPicController(UiDisplayListener<InfoBaseModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        // Only delegates to the base class, so loading works exactly as inherited.
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (refundPicParam != null) {
            TypedInput typedInput = createJsonBody(refundPicParam.toJson());
            AppApplication.getApiService().updateRefundPic(getJsessionId(), typedInput, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleSuccess((InfoBaseModel) o, response);
                }

                public void handleSuccess(InfoBaseModel model, Response response) {
                    // Base success handling runs before the listener sees the model.
                    super.success(model, response);
                    if (listener != null) {
                        listener.onDataLoaded(model);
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
        } else if (listener != null) {
            // With a null parameter the listener hears of failure synchronously, and no request is
            // made.
            listener.onLoadFailed();
        }
    }

}
