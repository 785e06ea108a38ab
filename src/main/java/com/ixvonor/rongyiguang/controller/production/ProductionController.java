/*
 * Loads productions page by page, for the id and page size fixed at construction, and passes each
 * page to an optional UiDisplayListener. loadRefresh resets to page 1 and loadNext steps mPage
 * forward; both then go through loadData, which builds the query map and sends it. On failure the
 * callback rolls mPage back only if no later call has changed it.
 */
package com.ixvonor.rongyiguang.controller.production;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.ProductionModel;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProductionController {
    /**
     * Starts at 0, so a loadNext before any loadRefresh requests page 1. A failed refresh also
     * drops it from 1 to 0, so the next loadNext asks for page 1 again.
     */
    private int mPage;
    private final String mId;
    private int mSize;

    private UiDisplayListener<ProductionModel> uiDisplayListener;

    public ProductionController(String id,int size){
        this.mId = id;
        this.mSize = size;
    }

    public ProductionController(String id,int size,UiDisplayListener<ProductionModel> uiDisplayListener){
        this(id,size);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadRefresh(){
        mPage = 1;
        loadData(mPage);
    }

    public void loadNext(){
        // mPage advances before the response and is stepped back on failure. From page 2, a failed
        // loadNext returns mPage to 2, and the next call asks for 3 again.
        mPage++;
        loadData(mPage);
    }

    public void setUiDisplayListener(UiDisplayListener<ProductionModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    /**
     * Values are sent as strings; page 2 with size 20 gives "2" and "20".
     */
    private void loadData(int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mId);
        params.put("page", "" + page);
        params.put("size", "" + mSize);
        // Captures this request's page for the failure check, so a late failure does not undo
        // newer paging. Example: loadNext sends page 3, then loadRefresh sets 1; the page-3
        // failure sees mPage 1, not 3, and leaves it.
        final int requestedPage = page;
        AppApplication.getAppNewApiService().getShopProductions(params, new HttpBaseCallBack<ProductionModel>() {

            @Override
            public void success(ProductionModel productionModel, Response response) {
                super.success(productionModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(productionModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (ProductionController.this.mPage == requestedPage) {
                    ProductionController.this.mPage--;
                }
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
