/*
 * Marks an address as the default one. setAddress stores an EditAddressParam and starts a load.
 * fetchFromNetwork then posts the address as a JSON body with the session id through setDefault.
 * The InfoBaseModel reply, or a failure, goes to the listener.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.EditAddressParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class SetDefaultAddressController extends BaseHttpController<InfoBaseModel>{
    private EditAddressParam address;

    public SetDefaultAddressController(UiDisplayListener<InfoBaseModel> listener) {
        super(listener);
    }


    public void setAddress(EditAddressParam address) {
        this.address = address;
        // Each call sends a request at once, so the address must be fully filled in before it is
        // passed here.
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // A request is made only when an address is set and its JSON body was built.
        if (address != null){
            TypedInput input = createJsonBody(address.toJson());
            if (input != null){
                AppApplication.getApiService().setDefault(getJsessionId(), input, new HttpBaseCallBack<InfoBaseModel>(){

                    @Override
                    public void success(InfoBaseModel defaultModel, Response response) {
                        super.success(defaultModel, response);
                        // The listener is optional. When it is null the reply is dropped after the
                        // base callback has handled it.
                        if (listener != null){
                            listener.onDataLoaded(defaultModel);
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
            }
        }
    }
}
