/*
 * Receives the rebate detail request result for RebateDetailActivity. onDataLoaded casts the
 * payload to RebateDetailModel and handleModel closes the progress dialog opened in loadData. On
 * success it stores info in the activity's rebateDetail and calls initViews; otherwise it shows a
 * toast.
 */
package com.ixvonor.rongyiguang.ui;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.RebateDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class RebateDetailActivity$1 implements UiDisplayListener {
	RebateDetailActivity$1(RebateDetailActivity activity) {
		this.activity = activity;
	}
	final RebateDetailActivity activity;

	@Override
    public void onLoadFailed() {

	}

	@Override
    public void onDataLoaded(Object model) {
		handleModel((RebateDetailModel) model);
	}

	/**
	 * A null model counts as a failure, the same as success == false, so initViews runs only with
	 * a model that reports success.
	 */
	public void handleModel(RebateDetailModel rebateDetailModel) {
		ProgressDialogHelper.dismissCurrent();
		if (rebateDetailModel != null && rebateDetailModel.success) {
			activity.rebateDetail = rebateDetailModel.info;
			activity.initViews();
		} else {
			// The server's message wins when it is non-empty; otherwise the toast falls back to
			// the generic load-failure string.
			String message = activity.getString(R.string.rebate_detail_load_failed);
			if (rebateDetailModel != null && StringHelper.isNotEmpty(rebateDetailModel.message)) {
				message = rebateDetailModel.message;
			}
			ToastHelper.show(activity, message);
		}
	}
}
