/*
 * Fetches the detail of one of the user's activities by id and reports the result, or a failure,
 * to an optional UiDisplayListener. The id is fixed at construction, and each loadData call sends
 * a new request for it. The listener may be given to the constructor or set afterwards, and
 * results that arrive while none is set are not passed on.
 */
package com.ixvonor.rongyiguang.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.MyActivityDetailModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取我的活动详情的Controller
 */
public class MyActivityDetailController {
    private final String mId;
    private UiDisplayListener<MyActivityDetailModel> uiDisplayListener;

    public MyActivityDetailController(String id) {
        this.mId = id;
    }

    public MyActivityDetailController(String id, UiDisplayListener<MyActivityDetailModel> uiDisplayListener) {
        this(id);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<MyActivityDetailModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // The request carries only the id, with no session ID or version argument.
        AppApplication.getAppNewApiService().getMyActivityDetail(mId, new HttpBaseCallBack<MyActivityDetailModel>() {
            @Override
            public void success(MyActivityDetailModel myActivityDetailModel, Response response) {
                super.success(myActivityDetailModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(myActivityDetailModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // super.failure runs before the listener's onFailDisplay, and no state is rolled
                // back because this controller keeps none beyond the id.
                super.failure(error);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
