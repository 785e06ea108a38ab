/*
 * Loads the cash-coupon list for one coupon. fetchCouponList keeps the CouponIdParam and starts
 * the inherited loadData. In fetchFromNetwork the param gets the session id, is turned into a JSON
 * body, and is sent with getCashCouponListByRedEnvelope. Replies go through HttpBaseCallBack
 * before reaching the listener as data or as onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.packets;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CashCouponListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.CouponIdParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetCashCouponListController extends
		BaseHttpController<CashCouponListModel> {

	/**
	 * Read without a null check in fetchFromNetwork, so fetchCouponList has to run first.
	 */
	private CouponIdParam couponIdParam;

	public GetCashCouponListController(
			UiDisplayListener<CashCouponListModel> listener) {
		super(listener);
	}

	public void fetchCouponList(CouponIdParam param) {
		this.couponIdParam = param;
		super.loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		couponIdParam.jsessionid = getJsessionId();
		AppApplication.getApiService().getCashCouponListByRedEnvelope(
				createJsonBody(couponIdParam.toJson()),
				new HttpBaseCallBack() {
					@Override
					public void success(Object o, Response response) {
						// The untyped body is cast to CashCouponListModel; a body of another type
						// throws ClassCastException here.
						onSuccess((CashCouponListModel) o, response);
					}

					@Override
					public void failure(RetrofitError error) {
						// The base callback handles the error before the listener hears of it; a
						// null listener only skips the notification.
						super.failure(error);
						if (listener != null) {
							listener.onLoadFailed();
						}
					}

					public void onSuccess(CashCouponListModel model,
							Response response) {
						super.success(model, response);
						if (listener != null) {
							listener.onDataLoaded(model);
						}
					}

				});
	}
}
