/*
 * Fetches a paged content forum list described by a ContentForumListParam. loadWithParam stores
 * the param, and resetPage restarts at page 0 before loading. fetchFromNetwork copies currentPage
 * into the param, serializes it and posts it with the session ID. The listener receives the parsed
 * model or onLoadFailed, and a missing param fails without a request. HotSaleBrandController
 * reuses all of this through the protected param field.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ContentForumListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.ContentForumListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class ContentForumListController extends BasePageHttpController<ContentForumListModel> {

    /**
     * Protected so a subclass can set it before calling resetPage; each fetch overwrites its
     * currentPage.
     */
    protected ContentForumListParam listParam;

    public ContentForumListController(UiDisplayListener<ContentForumListModel> uiDisplayListener) {
        super(uiDisplayListener);
    }

    @Override
    protected void resetPage() {
        // Numbering starts at 0 here, unlike the commodity search controller, so a fresh load
        // sends currentPage 0.
        currentPage =0;
        super.loadData();
    }

    public void loadWithParam(ContentForumListParam listParam){
        this.listParam =listParam;
        resetPage();
    }

    @Override
    protected void fetchFromNetwork() {
        if (listParam !=null){
            listParam.currentPage =currentPage;
            TypedInput typedInput =createJsonBody( listParam.toJson() );

            AppApplication.getApiService().getContentForumList(getJsessionId(),typedInput,new HttpBaseCallBack(){
                @Override
                public void success(Object o, Response response) {
                    handleSuccess((ContentForumListModel) o, response);
                }

                public void handleSuccess(ContentForumListModel contentForumListModel, Response response) {
                    super.success( contentForumListModel, response );
                    if(listener!=null){
                        listener.onDataLoaded( contentForumListModel );
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure( error );
                    if(listener!=null){
                        listener.onLoadFailed();
                    }
                }
            });
        }else {
            if (listener !=null){
                listener.onLoadFailed();
            }
        }

    }


}
