/*
 * Loads the face-score data in pages. fetchFaceScore stores the MyFaceScoreParam and restarts at
 * page 1, while nextPage adds one to currentPage. Both then call the inherited loadData.
 * fetchFromNetwork writes the page and session id into the param, sends it as JSON through
 * getMyFaceScoreData, and reports the typed reply or onLoadFailed to the listener. Without a param
 * it reports failure and sends nothing.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.MyFaceScoreModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.MyFaceScoreParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyFaceScoreController extends
		BasePageHttpController<MyFaceScoreModel> {

	private MyFaceScoreParam faceScoreParam;

	public MyFaceScoreController(UiDisplayListener<MyFaceScoreModel> listener) {
		super(listener);
	}

	/**
	 * Each call starts over at page 1; only nextPage moves beyond it.
	 */
	public void fetchFaceScore(MyFaceScoreParam myParam) {
		this.faceScoreParam = myParam;
		resetPage();
	}

	@Override
	protected void resetPage() {
		currentPage = 1;
		loadData();
	}

	/**
	 * Example: after fetchFaceScore (page 1), two nextPage calls request pages 2 and 3 with the
	 * same stored param.
	 */
	public void nextPage() {
		currentPage++;
		loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		if (null != faceScoreParam) {
			// Page and session id are written onto the caller's param object just before it is
			// serialized.
			faceScoreParam.currentPage = currentPage;
			faceScoreParam.jsessionid = getJsessionId();
			AppApplication.getApiService().getMyFaceScoreData(
					createJsonBody(faceScoreParam.toJson()),
					new HttpBaseCallBack() {
						@Override
						public void success(Object o, Response response) {
							onSuccess((MyFaceScoreModel) o, response);
						}

						@Override
						public void failure(RetrofitError error) {
							super.failure(error);
							if (listener != null) {
								listener.onLoadFailed();
							}
						}

						public void onSuccess(MyFaceScoreModel model,
								Response response) {
							super.success(model, response);
							if (listener != null) {
								listener.onDataLoaded(model);
							}
						}

					});
		} else {
			// Taken when nextPage or loadData runs before any fetchFaceScore call.
			if (listener != null) {
				listener.onLoadFailed();
			}
		}
	}
}
