/*
 * Loads the commodity list for one coupon. fetchCommodityList stores the CouponIdParam and calls
 * the inherited loadData. fetchFromNetwork stamps the current session id into that same param,
 * turns it into a JSON body and sends it through the shared API service. The reply is passed to
 * HttpBaseCallBack first and then to the listener, or onLoadFailed is reported on a Retrofit
 * error.
 */
package com.ixvonor.rongyiguang.network.controller.packets;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CashCommodityListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.CouponIdParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetCashCommodityListController extends
		BaseHttpController<CashCommodityListModel> {

	/**
	 * Set only by fetchCommodityList. fetchFromNetwork dereferences it without a null check, so it
	 * must be set before a load runs.
	 */
	private CouponIdParam couponIdParam;

	public GetCashCommodityListController(
			UiDisplayListener<CashCommodityListModel> listener) {
		super(listener);
	}

	public void fetchCommodityList(CouponIdParam param) {
		// Stored before loadData so the param is in place whenever fetchFromNetwork reads it.
		this.couponIdParam = param;
		super.loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		// The field holds the caller's own object, so the session id stays written on that object
		// after the call.
		couponIdParam.jsessionid = getJsessionId();
		AppApplication.getApiService().getCommodityListByRedEnvelope(
				createJsonBody(couponIdParam.toJson()),
				new HttpBaseCallBack() {
					@Override
					public void success(Object o, Response response) {
						onSuccess((CashCommodityListModel) o, response);
					}

					@Override
					public void failure(RetrofitError error) {
						super.failure(error);
						if (listener != null) {
							listener.onLoadFailed();
						}
					}

					public void onSuccess(CashCommodityListModel model,
							Response response) {
						super.success(model, response);
						if (listener != null) {
							listener.onDataLoaded(model);
						}
					}

				});
	}

}
