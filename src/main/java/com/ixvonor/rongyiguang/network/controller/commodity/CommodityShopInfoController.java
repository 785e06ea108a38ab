/*
 * Fetches the shop information shown on a commodity detail page. loadShopInfo stores a ShopIdParam
 * and calls loadData. fetchFromNetwork serializes the param and posts it with the session ID, then
 * reports onDataLoaded with the parsed model, or onLoadFailed, to the listener when one is set.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CommodityShopInfoModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.ShopIdParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 商品详情页面-商家信息
 * */
public class CommodityShopInfoController extends BaseHttpController<CommodityShopInfoModel>{

	/**
	 * Null until loadShopInfo; a fetch while it is null reports failure without sending a request.
	 */
	private ShopIdParam shopIdParam;
	
	public CommodityShopInfoController(UiDisplayListener<CommodityShopInfoModel> uiDisplayListener) {
		super(uiDisplayListener);
	}
	
	public void loadShopInfo(ShopIdParam shopIdParam){
		this.shopIdParam = shopIdParam;
		loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		
		if(shopIdParam != null){
			TypedInput typedInput = createJsonBody(shopIdParam.toJson());
			AppApplication.getApiService().getCommodityShopInfo(getJsessionId(), typedInput, new HttpBaseCallBack(){
				@Override
				public void success(Object o, Response response) {
					// The untyped result is cast to CommodityShopInfoModel, and super.success runs
					// before the listener sees it.
					handleSuccess((CommodityShopInfoModel) o, response);
				}

				public void handleSuccess(CommodityShopInfoModel commodityShopInfoModel, Response response) {
					super.success(commodityShopInfoModel, response);
					if(listener != null){
						listener.onDataLoaded(commodityShopInfoModel);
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
		
	}
	
}
