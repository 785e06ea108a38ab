/*
 * Submits a customer-service contact request. submitContact stores the ContactCustomerServiceParam
 * and calls the inherited loadData. fetchFromNetwork turns the param into JSON and sends it with
 * the session id through commitContactShopAssistant. The listener gets the InfoBaseModel reply or
 * onLoadFailed. That failure is also reported when the param is null or its JSON body could not be
 * created, without any request being made.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.ContactCustomerServiceParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class ContactCustomerServiceController extends
		BaseHttpController<InfoBaseModel> {

	/**
	 * Kept between calls, so a later load without submitContact resends the last contact.
	 */
	private ContactCustomerServiceParam contactParam;

	public ContactCustomerServiceController(
			UiDisplayListener<InfoBaseModel> listener) {
		super(listener);
	}

	public void submitContact(ContactCustomerServiceParam param) {
		this.contactParam = param;
		loadData();
	}

	@Override
	protected void fetchFromNetwork() {
		if (null != contactParam) {
			TypedInput typedInput = createJsonBody(contactParam.toJson());
			// A null body from createJsonBody counts as a failure, so the listener always hears
			// back on this path.
			if (typedInput != null) {
				AppApplication.getApiService().commitContactShopAssistant(getJsessionId(),
						typedInput, new HttpBaseCallBack() {
							@Override
							public void success(Object o, Response response) {
								onSuccess((InfoBaseModel) o, response);
							}

							public void onSuccess(InfoBaseModel model,
									Response response) {
								super.success(model, response);
								if (listener != null) {
									listener.onDataLoaded(model);
								}
							}

							@Override
							public void failure(RetrofitError error) {
								// Base handling runs first, then the listener is told.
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
		} else {
			// Reached when no param was ever submitted; the listener still gets a failure
			// callback.
			if (listener != null) {
				listener.onLoadFailed();
			}
		}

	}
}
