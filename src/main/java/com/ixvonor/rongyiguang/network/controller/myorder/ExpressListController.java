/*
 * Fetches the express list page by page for the UI listener. loadData restarts at page 0 and
 * loadNextPage moves on one page, and both go through the base loadData. The fetch copies
 * currentPage into the public baseListParam and posts it as JSON with the session id.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ExpressListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.BaseListParam;

import retrofit.mime.TypedInput;

public class ExpressListController extends
		BasePageHttpController<ExpressListModel> {

	public BaseListParam baseListParam;

	public ExpressListController(UiDisplayListener<ExpressListModel> listener) {
		super(listener);
	}

	@Override
	public void loadData() {
		resetPage();
	}

	@Override
	protected void resetPage() {
		currentPage = 0;

		// This calls super.loadData, not loadData, because loadData itself routes here and the
		// call would recurse without end.
		super.loadData();
	}

	public void loadNextPage() {
		// For example, loadData followed by two loadNextPage calls sends pages 0, 1 and then 2.
		// The counter moves on even when a page load fails.
		currentPage++;
		super.loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		if (baseListParam != null) {
			// The page is copied at fetch time, so the caller's param always carries the page of
			// the latest request.
			baseListParam.currentPage = currentPage;
			TypedInput jsonBody = createJsonBody(baseListParam.toJson());
			AppApplication.getApiService().getExpressList(
					getJsessionId(), jsonBody,
					new ExpressListController$1(this));
		} else {
			if (listener != null) {
				listener.onLoadFailed();
			}
		}
	}

}
