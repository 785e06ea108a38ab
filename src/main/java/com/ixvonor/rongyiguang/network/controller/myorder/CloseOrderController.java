/*
 * Posts an order-close request built from an OrderDetailForCartParam and relays the BaseMetaModel
 * reply to the UI listener, and loadWithParam stores the param before starting the base load.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.OrderDetailForCartParam;

public class CloseOrderController extends BaseHttpController<BaseMetaModel> {
	private OrderDetailForCartParam orderDetailParam;

	public CloseOrderController(UiDisplayListener<BaseMetaModel> listener) {
		super(listener);
	}

	public void loadWithParam(OrderDetailForCartParam param) {
		this.orderDetailParam = param;
		loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		if (orderDetailParam != null) {
			// Here the session id travels inside the JSON body, so it is written into the param
			// before toJson runs, which also changes the caller's object.
			orderDetailParam.jsessionid = getJsessionId();
			AppApplication.getApiService().closeOrder(
					createJsonBody(orderDetailParam.toJson()),
					new CloseOrderController$1(this));
		} else {
			if (listener != null) {
				listener.onLoadFailed();
			}
		}
	}
}
