/*
 * Fetches the upload key over HTTP and passes the result to a UI listener: requestYunKey starts
 * the base controller's load, and fetchFromNetwork sends the API call with the session id, routing
 * the reply through the callback's success or failure to the listener.
 */
package upyun.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.GetYunKeyModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetYunKeyController extends BaseHttpController<GetYunKeyModel> {

    public GetYunKeyController(UiDisplayListener<GetYunKeyModel> listener) {
        super(listener);
    }

    /**
     * request yun key 请求yun key
     */
    public void requestYunKey() {
        loadData();
    }

    /**
     * fetchFromNetwork 请求获取网络数据
     */
    @Override
    protected void fetchFromNetwork() {
        // The session id from the base controller goes with each key request.
        AppApplication.getApiService().getYunKey(getJsessionId(), new HttpBaseCallBack<GetYunKeyModel>() {

            @Override
            public void success(GetYunKeyModel getYunKeyModel, Response response) {
                // The base callback's handling runs before the listener is told, and with no
                // listener the model is dropped.
                super.success(getYunKeyModel, response);
                if (listener != null) {
                    listener.onDataLoaded(getYunKeyModel);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (listener != null) {
                    // The listener learns only that loading failed, not the error itself.
                    listener.onLoadFailed();
                }
            }
        });
    }
}
