/*
 * Fetches the details of one rebate. setParam stores a RebateDetailParam and starts a load at
 * once, and fetchFromNetwork sends the param as a JSON body with the session id. On success the
 * listener gets the model. A network error, a missing param or a body that can't be built each end
 * in onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.RebateDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.RebateDetailParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class RebateDetailController extends BaseHttpController<RebateDetailModel>{

    private RebateDetailParam param;

    public RebateDetailController(UiDisplayListener<RebateDetailModel> listener) {
        super(listener);
    }

    /**
     * Leaves the listener unset, which is why every callback below checks it for null before
     * notifying.
     */
    public RebateDetailController(){

    }

    public void setParam(RebateDetailParam param){
        this.param = param;
        // Setting the param is also the trigger, so calling setParam twice sends two requests.
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (param != null){
            TypedInput input = createJsonBody(param.toJson());
            if (input != null){
                AppApplication.getApiService().getRebateDetail(getJsessionId(), input, new HttpBaseCallBack<RebateDetailModel>(){
                    @Override
                    public void success(RebateDetailModel o, Response response) {
                        // The base callback's own handling runs first, before the listener sees
                        // the model.
                        super.success(o, response);
                        if (listener != null){
                            listener.onDataLoaded(o);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        if (listener != null){
                            listener.onLoadFailed();
                        }
                    }
                });
            }else{
                if (listener != null){
                    listener.onLoadFailed();
                }
            }
        }else{
            if (listener != null){
                listener.onLoadFailed();
            }
        }
    }
}
