/*
 * Requests a list of used or unused red envelopes for an order. fetchRedEnvelopeList keeps the
 * RedEnvelopeListParam and calls the inherited loadData. fetchFromNetwork adds the session id to
 * that param, sends it as JSON via getOrderUseOrUnUsedRedEnvelopeList, and routes the reply
 * through HttpBaseCallBack. The listener then receives the typed model or an onLoadFailed call.
 */
package com.ixvonor.rongyiguang.network.controller.packets;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.UseOrUnUsedRedEnvelopeModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.RedEnvelopeListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UseOrUnUsedRedEnvelopeListController extends
		BaseHttpController<UseOrUnUsedRedEnvelopeModel> {

	/**
	 * Holds the last param passed in. It has no null guard in fetchFromNetwork, so a load before
	 * fetchRedEnvelopeList dereferences null.
	 */
	private RedEnvelopeListParam redEnvelopeListParam;

	public UseOrUnUsedRedEnvelopeListController(
			UiDisplayListener<UseOrUnUsedRedEnvelopeModel> listener) {
		super(listener);
	}

	public void fetchRedEnvelopeList(RedEnvelopeListParam param) {
		this.redEnvelopeListParam = param;
		super.loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		// Overwrites jsessionid on each request, so a reused param always carries the session id
		// current at send time.
		redEnvelopeListParam.jsessionid = getJsessionId();
		AppApplication.getApiService().getOrderUseOrUnUsedRedEnvelopeList(
				createJsonBody(redEnvelopeListParam.toJson()),
				new HttpBaseCallBack() {
					@Override
					public void success(Object o, Response response) {
						onSuccess((UseOrUnUsedRedEnvelopeModel) o, response);
					}

					@Override
					public void failure(RetrofitError error) {
						super.failure(error);
						if (listener != null) {
							listener.onLoadFailed();
						}
					}

					public void onSuccess(UseOrUnUsedRedEnvelopeModel model,
							Response response) {
						// super.success runs before the listener so the base callback sees the
						// reply first.
						super.success(model, response);
						if (listener != null) {
							listener.onDataLoaded(model);
						}
					}

				});

	}
}
