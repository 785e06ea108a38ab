/*
 * Asks the server whether a newer app version exists. checkUpdate starts a load. fetchFromNetwork
 * builds a VersionUpdateParam from the installed version code plus fixed source and device values,
 * then posts it as a JSON body. Unlike the other profile controllers, it passes no session id. The
 * UpdateVersion reply goes to the listener, and a body that can't be built is reported as a
 * failure.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.UpdateVersion;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.VersionUpdateParam;
import com.ixvonor.rongyiguang.utils.AppVersionHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class UpdateVersionController extends BaseHttpController<UpdateVersion>{


    /**
     * Leaves the listener unset. The callbacks check for null, so a check started through this
     * constructor reports its result to no one.
     */
    public UpdateVersionController() {
    }

    public UpdateVersionController(UiDisplayListener<UpdateVersion> listener) {
        super(listener);
    }

    public void checkUpdate(){
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Built anew each time so the installed version code is read on every check.
        VersionUpdateParam param = new VersionUpdateParam();
        param.version = AppVersionHelper.getVersionCode(AppApplication.getContext());
        // Fixed values that go with every check, next to the version code read just above.
        param.source = "RYG";
        param.device = "Android";
        TypedInput input = createJsonBody(param.toJson());
        if (input != null){
            AppApplication.getApiService().getUpdateVersion(input, new HttpBaseCallBack<UpdateVersion>(){

                @Override
                public void success(UpdateVersion o, Response response) {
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
    }
}
