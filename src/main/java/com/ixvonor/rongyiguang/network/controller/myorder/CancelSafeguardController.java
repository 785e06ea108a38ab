/*
 * Posts the public sonOrderIdParam as JSON, with the session id, to the API's cancelSafeguard call
 * and relays the reply to the UI listener. Callers must set that field before calling loadData,
 * whose override only delegates to the base.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.SonOrderIdParam;

import retrofit.mime.TypedInput;

public class CancelSafeguardController extends BaseHttpController<InfoBaseModel> {

	public SonOrderIdParam sonOrderIdParam;

	public CancelSafeguardController(UiDisplayListener<InfoBaseModel> listener) {

		super(listener);
	}

	@Override
	public void loadData() {
		super.loadData();

	}

	@Override
	protected void fetchFromNetwork() {
		// Without the param the listener gets onLoadFailed and no request goes out.
		if (sonOrderIdParam != null) {
			TypedInput jsonBody = createJsonBody(sonOrderIdParam.toJson());
			AppApplication.getApiService().cancelSafeguard(getJsessionId(), jsonBody,
							new CancelSafeguardController$1(this));
		} else {
			if (listener != null) {
				listener.onLoadFailed();
			}
		}
	}

}
