/*
 * Confirms an order. loadWithParam stores an OrderIdParam and starts the base load. The fetch
 * posts the param as JSON with the session id and relays the InfoBaseModel reply to the UI
 * listener.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.OrderIdParam;

import retrofit.mime.TypedInput;

public class ConfirmOrderController extends BaseHttpController<InfoBaseModel> {

	private OrderIdParam orderIdParam;

	public ConfirmOrderController(UiDisplayListener<InfoBaseModel> listener) {
		super(listener);
	}

	public void loadWithParam(OrderIdParam param) {
		orderIdParam = param;

		loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		// With no param the failure is reported directly and no request goes out.
		if (orderIdParam != null) {
			TypedInput jsonBody = createJsonBody(orderIdParam.toJson());
			AppApplication.getApiService().confirmOrder(
					getJsessionId(), jsonBody,
					new ConfirmOrderController$1(this));
		} else {
			if (listener != null) {
				listener.onLoadFailed();
			}
		}
	}
}
