/*
 * Sends an after-sale refund reason to the server and reports the reply to the UI listener.
 * Callers set the public refundReasonParam field and then call loadData. The fetch turns the param
 * into a JSON body and posts it with the session id as a separate argument.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.AfterSaleRefundReasonModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.AfterSaleRefundReasonParam;

import retrofit.mime.TypedInput;

public class AfterSaleRefundReasonController extends
		BaseHttpController<AfterSaleRefundReasonModel> {
	public AfterSaleRefundReasonParam refundReasonParam;

	public AfterSaleRefundReasonController(
			UiDisplayListener<AfterSaleRefundReasonModel> listener) {
		super(listener);
	}

	@Override
	public void loadData() {
		// Only delegates, so loading behaves exactly as in the base controller.
		super.loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		// If the field was never set, the listener gets onLoadFailed and nothing is sent.
		if (refundReasonParam != null) {
			TypedInput jsonBody = createJsonBody(refundReasonParam.toJson());
			AppApplication.getApiService().upAfterSaleRefundReason(getJsessionId(), jsonBody,
							new AfterSaleRefundReasonController$1(this));
		} else {
			if (null != listener) {
				listener.onLoadFailed();
			}
		}
	}

}
