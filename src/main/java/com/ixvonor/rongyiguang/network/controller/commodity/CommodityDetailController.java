/*
 * Loads one commodity's details by its ID and reports the outcome to a UiDisplayListener. The ID
 * is fixed at construction, and fetches are started by setClickLog or reload through loadData.
 * fetchFromNetwork then posts a one-field JSON body together with the five click-tracking values
 * and the session ID. Each branch notifies the listener once, with onDataLoaded and the parsed
 * model or with onLoadFailed, and skips it when the listener is null.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.CommodityDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 商品详情(根据商品ID)
 * */
public class CommodityDetailController extends BaseHttpController<CommodityDetailModel>{

	/**
	 * Never reassigned after construction; a value StringHelper.isNotEmpty rejects makes every
	 * fetch report failure without sending a request.
	 */
	private String commodityId;
	
	/**
	 * Tracking values sent with the request; stays null until setClickLog, and fetchFromNetwork
	 * replaces null with a fresh ClickLog that is then kept for later reloads.
	 */
	private ClickLog clickLog;

	public CommodityDetailController(String commodityId, UiDisplayListener<CommodityDetailModel> uiDisplayListener) {
		super();
		setListener(uiDisplayListener);
		this.commodityId = commodityId;
	}

	/**
	 * Fetches again with the same ID and whatever ClickLog is currently stored.
	 */
	public void reload() {
		loadData();
	}

    /**
     * 设置埋点所用参数，并开始加载商品信息
     * */
    public void setClickLog(ClickLog clickLog) {
        this.clickLog =clickLog;
        loadData();
    }

	@Override
	protected void fetchFromNetwork() {
		if(StringHelper.isNotEmpty(commodityId)){
			// Built by concatenation, so an ID of 123 gives the body {"commodityId":"123"}.
			String jsonStr = "{\"commodityId\":\"" + commodityId + "\"}";
			TypedInput typedInput = createJsonBody(jsonStr);
			// A null body is reported as a failure without contacting the server.
			if(typedInput != null){
				if(clickLog ==null){
					clickLog =new ClickLog();
				}
				AppApplication.getApiService().commodityDetail(clickLog.page, clickLog.forum, clickLog.position, clickLog.content, clickLog.type, getJsessionId(), typedInput, new HttpBaseCallBack(){
					@Override
					public void success(Object o, Response response) {
						handleSuccess((CommodityDetailModel) o, response);
					}

					public void handleSuccess(CommodityDetailModel commodityDetailModel, Response response) {
						super.success(commodityDetailModel, response);
						if(listener != null){
							listener.onDataLoaded(commodityDetailModel);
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
