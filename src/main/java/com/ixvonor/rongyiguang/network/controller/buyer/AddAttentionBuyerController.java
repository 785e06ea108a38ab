/*
 * Sends a request to follow a user. requestAddAttention stores the target id in a reused parameter
 * object and calls loadData, and fetchFromNetwork adds the session id, serializes the object to
 * JSON and posts it through the app's API service. The listener receives the returned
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

public class AddAttentionBuyerController extends BaseHttpController<BaseMetaModel> {
    /**
     * One parameter object lives as long as the controller, so each request overwrites userId and
     * jsessionid on the same instance.
     */
    private AddAttentionParam attentionParam = new AddAttentionParam();

    public AddAttentionBuyerController(
            UiDisplayListener<BaseMetaModel> listener) {
        super(listener);
    }

    /**
     * Only userId is set here; the session id is filled in later, when the fetch runs.
     */
    public void requestAddAttention(String userId){
        attentionParam.userId = userId;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if(attentionParam != null){
            // Read again on every fetch, so the body carries the session id current at send time.
            attentionParam.jsessionid = getJsessionId();
            TypedInput typedInput = createJsonBody(attentionParam.toJson());
            // A null body is reported to the listener as a failure instead of being sent.
            if(typedInput != null){
                AppApplication.getApiService().addAttentionBuyer(typedInput,new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        // The cast assumes the API service delivers a BaseMetaModel; any other
                        // type throws ClassCastException here.
                        handleSuccess((BaseMetaModel) o,response);
                    }
                    public void handleSuccess(BaseMetaModel result,Response response){
                        // The base callback's own success handling runs before the listener hears
                        // of the result.
                        super.success(result, response);
                        if(listener != null){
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
            }else{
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
