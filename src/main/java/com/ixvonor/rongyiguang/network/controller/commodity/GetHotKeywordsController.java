/*
 * Fetches hot search keywords, with the list size taken from a ListSizeParam. loadHotKeywords
 * stores the param and calls loadData. fetchFromNetwork serializes the param and posts it with the
 * session ID. The listener then gets the parsed GetHotKeywordsModel or onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.GetHotKeywordsModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.ListSizeParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 获取热门关键词
 * */
public class GetHotKeywordsController extends BaseHttpController<GetHotKeywordsModel> {

    /**
     * Null until loadHotKeywords; a fetch while it is null fails without a request, and a stored
     * param is reused by any later load.
     */
    private ListSizeParam sizeParam;

    public GetHotKeywordsController(UiDisplayListener<GetHotKeywordsModel> listener) {
        super( listener );
    }

    public void loadHotKeywords(ListSizeParam sizeParam){
        this.sizeParam =sizeParam;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (sizeParam !=null){
            TypedInput typedInput =createJsonBody( sizeParam.toJson() );
           // The session ID travels as a separate argument rather than inside the serialized size
           // param.
           AppApplication.getApiService().getHotKeyword(getJsessionId(), typedInput,new HttpBaseCallBack(){
               @Override
               public void success(Object o, Response response) {
                   handleSuccess((GetHotKeywordsModel) o, response);
               }

               public void handleSuccess(GetHotKeywordsModel model, Response response) {
                   // super.success runs before the listener is notified, and the listener is
                   // skipped when null.
                   super.success( model, response );
                   if (listener !=null){
                       listener.onDataLoaded(model);
                   }
               }

               @Override
               public void failure(RetrofitError error) {
                   super.failure( error );
                   if (listener !=null){
                       listener.onLoadFailed();
                   }
               }
           });

        }
        else {
            if (listener !=null){
                listener.onLoadFailed();
            }
        }
    }
}
