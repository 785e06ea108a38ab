/*
 * Loads an order's detail model. loadWithParam stores an OrderDetailParam and starts the base
 * load. The fetch stamps the param with the session id, posts it as JSON to getOrderModel, and
 * relays the OrderModerDetailModel reply to the UI listener.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.OrderModerDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.OrderDetailParam;

public class GetOrderModelController extends BaseHttpController<OrderModerDetailModel> {

	private OrderDetailParam orderDetailParam;

	public GetOrderModelController(UiDisplayListener<OrderModerDetailModel> listener) {
		super(listener);
	}

	public void loadWithParam(OrderDetailParam param) {
		orderDetailParam = param;
		loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		if (orderDetailParam != null) {
			// Set before toJson so that the session id rides in the body, which changes the
			// caller's object.
			orderDetailParam.jsessionid = getJsessionId();

			AppApplication.getApiService().getOrderModel(
					createJsonBody(orderDetailParam.toJson()),
					new GetOrderModelController$1(this));
		} else {
			// Reached when loadWithParam was given null, so failure is reported and no request is
			// made.
			if (listener != null) {
				listener.onLoadFailed();
			}
		}
	}

}
