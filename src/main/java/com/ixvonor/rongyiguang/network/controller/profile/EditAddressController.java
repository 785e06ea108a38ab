/*
 * Adds or edits an address. submitAddress keeps the EditAddressParam and calls the inherited
 * loadData. fetchFromNetwork serializes the param and sends it with the session id through
 * editAddress. The listener receives the EditAddressModel or onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.EditAddressModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.EditAddressParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 添加编辑地址
 */
public class EditAddressController extends BaseHttpController<EditAddressModel> {

	/**
	 * Stored reference to the caller's param; a repeated load resubmits whatever it holds then.
	 */
	private EditAddressParam editAddressParam;

	public EditAddressController(UiDisplayListener<EditAddressModel> listener) {
		super(listener);
	}

	public void submitAddress(EditAddressParam param) {
		this.editAddressParam = param;
		loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		// A null param or a null JSON body sends nothing and calls no listener method, so the
		// caller gets neither success nor failure in those cases.
		if (null != editAddressParam) {
			TypedInput typedInput = createJsonBody(editAddressParam.toJson());
			if (typedInput != null) {
				AppApplication.getApiService().editAddress(getJsessionId(), typedInput,
						new HttpBaseCallBack() {
							@Override
							public void success(Object o, Response response) {
								onSuccess((EditAddressModel) o, response);
							}

							public void onSuccess(EditAddressModel model,
									Response response) {
								// Base callback handling precedes the listener, in the same order
								// the failure path uses.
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
	}
}
