/*
 * Fetches the app download list. loadData only delegates to the base class. fetchFromNetwork calls
 * getAppList with a fixed string argument and no session id. The reply passes through
 * HttpBaseCallBack and then reaches the listener as an AppDownloadModel, or as onLoadFailed on a
 * Retrofit error.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.AppDownloadModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AppDownloadController extends
		BaseHttpController<AppDownloadModel> {

	public AppDownloadController(UiDisplayListener<AppDownloadModel> listener) {
		super(listener);
	}

	/**
	 * Adds nothing to the inherited behaviour; it only makes the method public-facing on this
	 * type.
	 */
	@Override
	public void loadData() {
		super.loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		// The request takes no parameter object and no session id, only this constant argument.
		AppApplication.getApiService().getAppList(
				"2", new HttpBaseCallBack() {
					@Override
					public void success(Object o, Response response) {
						onSuccess((AppDownloadModel) o, response);
					}

					public void onSuccess(AppDownloadModel model,
							Response response) {
						super.success(model, response);
						if (listener != null) {
							listener.onDataLoaded(model);
						}
					}

					@Override
					public void failure(RetrofitError error) {
						super.failure(error);
						if (listener != null) {
							listener.onLoadFailed();
						}
					}
				}
		);
	}
}
