/*
 * Fetches the shop guide list one page at a time and gives each ShoppingGuideListModel to a UI
 * listener. The inherited currentPage field holds the page number. reload resets it to 0,
 * loadNextPage increases it, and each of them then calls loadData. fetchFromNetwork sends
 * currentPage in a BaseListParam JSON body together with the session id. Every page is delivered
 * to onDataLoaded on its own; this class does not merge pages.
 */
package com.ixvonor.rongyiguang.network.controller.guide;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ShoppingGuideListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.BaseListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GuideListController extends BasePageHttpController<ShoppingGuideListModel> {

    public GuideListController(UiDisplayListener<ShoppingGuideListModel> listener) {
        super(listener);
    }

    /**
     * Goes through resetPage, so reloading always restarts at page 0 and loads that page straight
     * away.
     */
    public void reload() {
        resetPage();
    }

    @Override
    protected void resetPage() {
        currentPage = 0;
        loadData();
    }

    public void loadNextPage() {
        // The counter goes up before the request and is not rolled back on failure, so starting
        // from 0, two calls request pages 1 and 2.
        this.currentPage++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        BaseListParam param = new BaseListParam();
        // Only currentPage is set here; the other fields of BaseListParam keep whatever defaults
        // it has.
        param.currentPage = this.currentPage;
        AppApplication
                .getApiService()
                .getShopGuides(
                        getJsessionId(),
                        createJsonBody(param.toJson()),
                        new HttpBaseCallBack<ShoppingGuideListModel>() {
                            @Override
                            public void success(ShoppingGuideListModel shoppingGuideListModel, Response response) {
                                super.success(shoppingGuideListModel, response);
                                // A page of results reaches the listener only when one is set;
                                // failures become onLoadFailed.
                                if (listener != null) {
                                    listener.onDataLoaded(shoppingGuideListModel);
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                super.failure(error);
                                if (listener != null) {
                                    listener.onLoadFailed();
                                }
                            }
                        }
                );
    }
}
