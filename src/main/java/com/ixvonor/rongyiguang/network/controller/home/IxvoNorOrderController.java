/*
 * Requests one order by its code. setOrderCode stores the code and calls the inherited loadData,
 * and fetchFromNetwork builds a one-field JSON body by hand instead of serializing a parameter
 * object. A successful response goes to the listener as onDataLoaded. A request error, or a body
 * that createJsonBody could not produce, goes to onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.home;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.IxvoNorOderModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class IxvoNorOrderController extends BaseHttpController<IxvoNorOderModel> {
    private String orderCode;

    public IxvoNorOrderController(UiDisplayListener<IxvoNorOderModel> listener) {
        super(listener);
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // escape quotes and backslashes so the order code stays inside the JSON string
        String code = orderCode == null ? "null" : orderCode.replace("\\", "\\\\").replace("\"", "\\\"");
        // For the code a"b the escaped value is a\"b and the body is {"orderCode":"a\"b"}. A null
        // code becomes the quoted text "null", so the server receives a string rather than a JSON
        // null.
        TypedInput typedInput = createJsonBody("{\"orderCode\":\"" + code + "\"}");
        // When createJsonBody returns null, no request is made and the listener gets onLoadFailed
        // directly.
        if (typedInput != null) {
            AppApplication.getApiService().getIxvoNorOrder(typedInput, new HttpBaseCallBack<IxvoNorOderModel>() {

                @Override
                public void success(IxvoNorOderModel ixvoNorOderModel, Response response) {
                    handleModel(ixvoNorOderModel, response);
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }

                public void handleModel(IxvoNorOderModel ixvoNorOderModel, Response response) {
                    super.success(ixvoNorOderModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(ixvoNorOderModel);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
