/*
 * Fetches the user's order counts. refresh simply calls the inherited loadData. fetchFromNetwork
 * sends only the session id through getOrderCount. It passes the reply through HttpBaseCallBack
 * and then gives the listener the MyOrderCountModel, or calls onLoadFailed on a Retrofit error.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.MyOrderCountModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyOrderCountController extends
		BaseHttpController<MyOrderCountModel> {

	public MyOrderCountController(UiDisplayListener<MyOrderCountModel> listener) {
		super(listener);
	}

	/**
	 * Sends the same request each time; there is no parameter or page state to reset.
	 */
	public void refresh() {
		loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		AppApplication.getApiService().getOrderCount(getJsessionId(), new HttpBaseCallBack() {
					@Override
					public void success(Object o, Response response) {
						// The untyped body is cast to MyOrderCountModel; a body of another type
						// throws ClassCastException.
						onSuccess((MyOrderCountModel) o, response);
					}

					public void onSuccess(MyOrderCountModel model,
							Response response) {
						super.success(model, response);
						if (listener != null) {
							listener.onDataLoaded(model);
						}
					}

					@Override
					public void failure(RetrofitError error) {
						// Base failure handling runs before the listener callback, and a null
						// listener only skips the callback.
						super.failure(error);
						if (listener != null) {
							listener.onLoadFailed();
						}
					}

				});

	}
}
