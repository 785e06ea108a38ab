/*
 * Requests the user's rebate list one page at a time. setParam starts again at page 0 and
 * loadNextPage moves forward. Each fetch copies the shared currentPage counter into the param and
 * sends the param as a JSON body with the session id. The listener then gets the model or a bare
 * failure.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.MyRebateListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.MyRebateListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class MyRebateListController extends BasePageHttpController<MyRebateListModel>{

    /**
     * Kept across pages. Every fetch overwrites its currentPage, so any page number the caller put
     * in it is ignored.
     */
    private MyRebateListParam param;

    public MyRebateListController(UiDisplayListener<MyRebateListModel> listener) {
        super(listener);
    }

    public void setParam(MyRebateListParam param){
        this.param = param;
        // A new param always restarts paging, so an earlier query's pages are never continued.
        resetPage();
    }


    @Override
    protected void resetPage() {
        currentPage = 0;
        loadData();
    }

    public void loadNextPage(){
        // No upper bound is checked here. For example, setParam followed by two calls to this
        // method requests page 2.
        currentPage ++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // A missing param or a body that can't be built is reported as onLoadFailed instead of
        // leaving the screen waiting.
        if (param != null){
            param.currentPage = currentPage;
            TypedInput input = createJsonBody(param.toJson());
            if (input != null){
                AppApplication.getApiService().getMyRebateList(getJsessionId(), input, new HttpBaseCallBack<MyRebateListModel>(){
                    @Override
                    public void success(MyRebateListModel o, Response response) {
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
