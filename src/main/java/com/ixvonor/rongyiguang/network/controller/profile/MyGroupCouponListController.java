/*
 * Loads a paged list of group coupons of one couponType, 20 per request. loadData is overridden to
 * restart at page 1, and nextPage moves one page on. Both reach the inherited loadData through
 * super. fetchFromNetwork sends the session id, type, page and page size to getCouponListData. A
 * failure on a later page rolls currentPage back so the same page can be asked for again.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.MyGroupCouponModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyGroupCouponListController extends
		BasePageHttpController<MyGroupCouponModel> {
	/**
	 * Public and read on every fetch, so changing it affects later requests.
	 */
	public int couponType;

	public MyGroupCouponListController(
			UiDisplayListener<MyGroupCouponModel> listener, int couponType) {
		super(listener);
		this.couponType = couponType;
	}

	@Override
	public void loadData() {
		// A plain loadData call always starts from page 1.
		resetPage();
	}

	@Override
	protected void resetPage() {
		currentPage = 1;
		// super.loadData is needed here: calling the overridden loadData would call resetPage
		// again and recurse without end.
		super.loadData();
	}

	public void nextPage() {
		currentPage++;
		super.loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		// 20 items per page
		final int page = currentPage;
		AppApplication.getApiService().getCouponListData(getJsessionId(), couponType,
				currentPage, 20,
				new HttpBaseCallBack() {
					@Override
					public void success(Object o, Response response) {
						onSuccess((MyGroupCouponModel) o, response);
					}

					public void onSuccess(MyGroupCouponModel model,
							Response response) {
						super.success(model, response);
						if (listener != null) {
							listener.onDataLoaded(model);
						}
					}

					@Override
					public void failure(RetrofitError error) {
						super.failure(error);
						// The listener is told before the rollback, so during onLoadFailed
						// currentPage still equals the failed page.
						if (listener != null) {
							listener.onLoadFailed();
						}
						// A failed later page is asked for again by the next nextPage.
						if (page > 1 && currentPage == page) {
							currentPage--;
						}
					}

				});
	}
}
