/*
 * Sends a request to stop following a buyer. requestCancelAttention stores the id in a reused
 * parameter object and calls loadData, and fetchFromNetwork adds the session id, serializes the
 * object to JSON and posts it to the cancel endpoint. The listener receives the returned
 * BaseMetaModel, or onLoadFailed when the body is null or the call fails.
 */
package com.ixvonor.rongyiguang.network.controller.buyer;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.buyer.AddAttentionParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class CancelAttentionBuyerController extends BaseHttpController<BaseMetaModel> {
    /**
     * One parameter object is reused for every request, so each call overwrites the previous id
     * and session id.
     */
    private AddAttentionParam attentionParam = new AddAttentionParam();

    public CancelAttentionBuyerController(
            UiDisplayListener<BaseMetaModel> listener) {
        super(listener);
    }

    public void requestCancelAttention(String buyerId){
        // The buyer id goes into userId, the same field the follow request fills.
        attentionParam.userId = buyerId;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if(attentionParam != null){
            // Refreshed on every fetch, so the request uses the session id current at send time.
            attentionParam.jsessionid = getJsessionId();
            TypedInput typedInput = createJsonBody(attentionParam.toJson());
            // A null body is reported as a failure instead of being sent.
            if(typedInput != null){
                AppApplication.getApiService().cancelAttentionBuyer( typedInput,new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        // The cast assumes the reply is a BaseMetaModel; any other type throws
                        // ClassCastException.
                        handleSuccess((BaseMetaModel) o,response);
                    }
                    public void handleSuccess(BaseMetaModel result,Response response){
                        // The base callback's success handling runs before the listener is
                        // notified.
                        super.success(result, response);
                        if (listener != null) {
                            listener.onDataLoaded(result);
                        }
                    }
                    @Override
                    public void failure(RetrofitError retrofitError) {
                        super.failure(retrofitError);
                        if(listener != null){
                            listener.onLoadFailed();
                        }
                    }

                });
            }else {
                if(listener != null){
                    listener.onLoadFailed();
                }
            }
        }else{
            if(listener != null){
                listener.onLoadFailed();
            }
        }
    }
}
