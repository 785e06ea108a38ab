/*
 * Fetches the user's address list one page at a time. refresh and loadMore both store the
 * BaseListParam: refresh sets currentPage to 1, and loadMore adds one, before calling the
 * inherited loadData. fetchFromNetwork copies currentPage into the param and sends it as JSON with
 * the session id as a separate argument. A missing param or a null JSON body reports onLoadFailed
 * without sending anything.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.AddressModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.BaseListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 获取地址了列表
 */
public class AddressListController extends BasePageHttpController<AddressModel> {

	private BaseListParam baseListParam;

	public AddressListController(UiDisplayListener<AddressModel> listener) {
		super(listener);
	}

	/**
	 * 刷新
	 * 
	 * @param param
	 */
	public void refresh(BaseListParam param) {
		baseListParam = param;
		// Example: refresh gives page 1, then two loadMore calls give pages 2 and 3.
		resetPage();
	}

	/**
	 * 加载更多
	 * 
	 * @param param
	 */
	public void loadMore(BaseListParam param) {
		baseListParam = param;
		nextPage();
	}

	@Override
	protected void resetPage() {
		currentPage = 1;
		loadData();
	}

	/**
	 * Public, so callers can advance without supplying a param; the last stored param is reused
	 * with the new page.
	 */
	public void nextPage() {
		currentPage++;
		loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		if (null != baseListParam) {
			// The page number is written into the shared param right before the JSON is built, so
			// the body always carries the page just chosen.
			baseListParam.currentPage = currentPage;
			TypedInput typedInput = createJsonBody(baseListParam.toJson());
			// createJsonBody can return null; that case is reported as a failed load rather than
			// sending an empty request.
			if (typedInput != null) {
				AppApplication.getApiService().getAddressList(getJsessionId(), typedInput,
						new HttpBaseCallBack() {
							@Override
							public void success(Object o, Response response) {
								onSuccess((AddressModel) o, response);

							}

							public void onSuccess(AddressModel model,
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

			} else {
				if (listener != null) {
					listener.onLoadFailed();
				}
			}
		}else{
			if (listener != null) {
				listener.onLoadFailed();
			}
		}
	}
}
