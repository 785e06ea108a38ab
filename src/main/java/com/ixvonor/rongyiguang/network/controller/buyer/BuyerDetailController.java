/*
 * Fetches the details of one buyer. requestBuyerDetail writes the id into a reused
 * AddAttentionParam as bullId and calls loadData, and fetchFromNetwork adds the session id,
 * serializes the object to JSON and posts it to the buyer-detail endpoint. The listener receives a
 * LiveDetailModel on success, or onLoadFailed when the body is null or the call fails.
 */
package com.ixvonor.rongyiguang.network.controller.buyer;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.LiveDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.buyer.AddAttentionParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class BuyerDetailController extends BaseHttpController<LiveDetailModel> {
    /**
     * The same parameter type the follow and unfollow controllers use; this controller assigns
     * only bullId and jsessionid on it.
     */
    private AddAttentionParam attentionParam = new AddAttentionParam();

    public BuyerDetailController(UiDisplayListener<LiveDetailModel> listener) {
        super(listener);
    }

    public void requestBuyerDetail(String buyerId){
        // A later call overwrites the previous id on the shared object before the next load.
        attentionParam.bullId = buyerId;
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
                AppApplication.getApiService().getBuyerDetail( typedInput,new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        // The cast assumes the reply is a LiveDetailModel; any other type throws
                        // ClassCastException.
                        handleSuccess((LiveDetailModel) o,response);
                    }
                    @Override
                    public void failure(RetrofitError retrofitError) {
                        super.failure(retrofitError);
                        if ( listener != null) {
                            listener.onLoadFailed();
                        }
                    }
                    public void handleSuccess(LiveDetailModel result,Response response){
                        // The base callback's success handling runs before the listener is given
                        // the detail.
                        super.success(result, response);
                        if (listener != null) {
                            listener.onDataLoaded(result);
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
