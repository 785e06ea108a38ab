/*
 * Loads the user's collected commodities one page at a time. A caller-supplied BaseListParam is
 * stamped with the current page, turned into a JSON body and sent with the session id. The
 * CommodityListModel result or a failure is passed to the UiDisplayListener. setListParam resets
 * to page 1 and loadMore advances the page, and both then call the inherited loadData. The
 * overridden fetchFromNetwork reads currentPage and listParam when the request is built, so the
 * param must be set before any load can succeed.
 */
package com.ixvonor.rongyiguang.network.controller.collection;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.BaseListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class CollectionCommodityController extends BasePageHttpController<CommodityListModel> {

    /**
     * Shared with the caller. Its currentPage field is overwritten on each fetch.
     */
    private BaseListParam listParam;

    public CollectionCommodityController(UiDisplayListener<CommodityListModel> listener) {
        super(listener);
    }

    public void setListParam(BaseListParam param) {
        this.listParam = param;
        // Replacing the parameters discards the old position and reloads from page 1.
        resetPage();
    }

    @Override
    protected void resetPage() {
        currentPage = 1;
        loadData();
    }

    public void loadMore() {
        // For example, when currentPage is 2, this call requests page 3.
        currentPage++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (listParam != null) {
            listParam.currentPage = currentPage;
            TypedInput body = createJsonBody(listParam.toJson());
            // A null body, as well as a null listParam, ends in onLoadFailed without any network
            // call.
            if (body != null) {
                AppApplication.getApiService().getCollectionCommodity(getJsessionId(), body, new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        handleSuccess((CommodityListModel) o, response);
                    }

                    public void handleSuccess(CommodityListModel object, Response response) {
                        // The base callback handling comes first, and then the listener is
                        // notified.
                        super.success(object, response);

                        if (listener != null) {
                            listener.onDataLoaded(object);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);

                        // A listener that was never set leaves the failure unreported beyond the
                        // base callback.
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
