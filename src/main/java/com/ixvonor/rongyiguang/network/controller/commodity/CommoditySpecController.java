/*
 * Loads a commodity's spec data for the commodity ID given at construction. reload starts a fetch
 * through loadData. fetchFromNetwork wraps the ID in a one-field JSON body and posts it with the
 * session ID. The listener then receives either the parsed CommoditySpecModel or onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CommoditySpecModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 商品属性（根据商品ID)
 * */
public class CommoditySpecController extends BaseHttpController<CommoditySpecModel>{

	/**
	 * Fixed for the controller's life; an ID that StringHelper.isNotEmpty rejects fails every
	 * fetch without sending a request.
	 */
	private String commodityId;

	public CommoditySpecController(String commodityId, UiDisplayListener<CommoditySpecModel> uiDisplayListener) {
		super(uiDisplayListener);
		this.commodityId = commodityId;
	}

	public void reload() {
		loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		if(StringHelper.isNotEmpty(commodityId)){
			// With ID 42 the body is {"commodityId":"42"}; the session ID is not in the body but
			// is passed to the call.
			String jsonStr = "{\"commodityId\":\"" + commodityId + "\"}";
			TypedInput typedInput = createJsonBody(jsonStr);
			// A null body is reported as a failure without contacting the server.
			if(typedInput != null){
				AppApplication.getApiService().commodityCategory(getJsessionId(), typedInput, new HttpBaseCallBack(){
					@Override
					public void success(Object o, Response response) {
						handleSuccess((CommoditySpecModel) o, response);
					}

					public void handleSuccess(CommoditySpecModel commoditySpecModel, Response response) {
						super.success(commoditySpecModel, response);
						if(listener != null){
							listener.onDataLoaded(commoditySpecModel);
						}
					}
					
					@Override
					public void failure(RetrofitError error) {
						super.failure(error);
						if(listener != null){
							listener.onLoadFailed();
						}
					}
				});
			}else{
				if(listener != null){
					listener.onLoadFailed();
				}
			}
		}else{
			if(listener != null){
				listener.onLoadFailed();
			}
		}
	}

}
