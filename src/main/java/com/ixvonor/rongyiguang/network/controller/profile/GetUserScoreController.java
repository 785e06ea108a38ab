/*
 * Fetches the user's score. loadData only delegates to the base class. fetchFromNetwork calls
 * getUserScore with nothing but the current session id. It hands the cast GetUserScoreModel to the
 * listener after HttpBaseCallBack has seen it, or calls onLoadFailed on error.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.GetUserScoreModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetUserScoreController extends
		BaseHttpController<GetUserScoreModel> {
	
	public GetUserScoreController(UiDisplayListener<GetUserScoreModel> listener) {
		super(listener);
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		// The session id is read at send time, so each load uses whatever session is current then.
		AppApplication.getApiService().getUserScore(getJsessionId(), new HttpBaseCallBack() {
			@Override
			public void success(Object o, Response response) {
				// Casts the untyped body; a different body type throws ClassCastException.
				onSuccess((GetUserScoreModel) o, response);
			}

			public void onSuccess(GetUserScoreModel model,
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
		});
	}
}
