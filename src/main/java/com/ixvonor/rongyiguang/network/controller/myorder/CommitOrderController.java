/*
 * Submits an order. The stored CommitOrderParam is stamped with the session id and posted as JSON,
 * together with the click log's page, forum and content values. The reply reaches the UI listener
 * as a SubmitOrderModel. loadWithParamAndClickLog stores both objects before it starts the base
 * load.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.SubmitOrderModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.CommitOrderParam;

import retrofit.mime.TypedInput;

public class CommitOrderController extends BaseHttpController<SubmitOrderModel> {

	private CommitOrderParam commitOrderParam;

    private ClickLog clickLog;

	public CommitOrderController(UiDisplayListener<SubmitOrderModel> listener) {
		super(listener);
	}

	public void loadWithParamAndClickLog(CommitOrderParam param,ClickLog clickLog) {
		this.commitOrderParam = param;
        this.clickLog = clickLog;
		loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		if (this.commitOrderParam != null) {
			// Set before toJson so that the session id becomes part of the body, which also
			// changes the caller's param object.
			this.commitOrderParam.jsessionid = getJsessionId();

            // A null click log is replaced by a default ClickLog and kept, so later fetches send
            // its values too. Only its page, forum and content fields are sent, not position or
            // type.
            if (clickLog == null) {
                clickLog = new ClickLog();
            }

			TypedInput jsonBody = createJsonBody(this.commitOrderParam
					.toJson());
			AppApplication.getApiService().commitOrder(
                    clickLog.page,
                    clickLog.forum,
                    clickLog.content,
                    jsonBody,
					new CommitOrderController$1(this));

		} else {
			if (listener != null) {
				listener.onLoadFailed();
			}
		}
	}

}
