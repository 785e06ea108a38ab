/*
 * Loads the user's collected brands one page at a time. The caller supplies a BaseListParam. Each
 * request copies the controller's currentPage into that param, serialises it to a JSON body and
 * sends it with the session id; the resulting BrandListModel or a failure goes to the
 * UiDisplayListener. setListParam and loadMore only move currentPage and call the inherited
 * loadData, while the overridden fetchFromNetwork reads currentPage when it builds the request.
 * Until a param has been set, every fetch reports onLoadFailed and sends nothing.
 */
package com.ixvonor.rongyiguang.network.controller.collection;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BrandListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.BaseListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class CollectionBrandController extends BasePageHttpController<BrandListModel> {

    /**
     * Request parameters given by the caller. fetchFromNetwork writes its currentPage field before
     * every request, so the caller's own object is changed in place.
     */
    private BaseListParam listParam;

    public CollectionBrandController(UiDisplayListener<BrandListModel> listener) {
        super(listener);
    }

    public void setListParam(BaseListParam param) {
        this.listParam = param;
        // A new param always restarts the listing at page 1.
        resetPage();
    }

    @Override
    protected void resetPage() {
        currentPage = 1;
        loadData();
    }

    public void loadMore() {
        // The page is advanced before loading, so after page 1 a call requests page 2.
        currentPage++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (listParam != null) {
            listParam.currentPage = currentPage;
            TypedInput body = createJsonBody(listParam.toJson());
            // If createJsonBody yields null, the listener gets onLoadFailed and no request is
            // made.
            if (body != null) {
                AppApplication.getApiService().getCollectionBrand(getJsessionId(), body, new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        // The cast relies on the service returning a BrandListModel for this call.
                        handleSuccess((BrandListModel) o, response);
                    }

                    public void handleSuccess(BrandListModel object, Response response) {
                        // The base callback's success handling runs before the listener receives
                        // the data.
                        super.success(object, response);

                        if (listener != null) {
                            listener.onDataLoaded(object);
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
                listener.onLoadFailed();
            }
        } else if (listener != null) {
            listener.onLoadFailed();
        }
    }
}
