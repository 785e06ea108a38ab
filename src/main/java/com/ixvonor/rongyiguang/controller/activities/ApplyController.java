/*
 * Drives three actions on one activity, identified by the id given at construction: applying,
 * changing an existing application, and cancelling it. Each action reports to its own listener, so
 * a screen can react to each differently, and a null listener makes that action's outcome silent.
 * The session token is read from shared preferences at the start of each call rather than stored,
 * so every request uses whatever token is saved at that moment.
 */
package com.ixvonor.rongyiguang.controller.activities;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ApplyController {
    /**
     * Fixed for the controller's lifetime; a different activity needs a new controller.
     */
    private final String mId;
    private UiDisplayListener<BaseMetaModel> uiApplyDisplayListener;
    private UiDisplayListener<BaseMetaModel> uiChangeApplyDisplayListener;
    private UiDisplayListener<BaseMetaModel> uiCancelApplyDisplayListener;


    public ApplyController(String actId) {
        mId = actId;
    }

    public void setUiApplyDisplayListener(UiDisplayListener<BaseMetaModel> uiApplyDisplayListener) {
        this.uiApplyDisplayListener = uiApplyDisplayListener;
    }

    public void setUiCancelApplyDisplayListener(UiDisplayListener<BaseMetaModel> uiCancelApplyDisplayListener) {
        this.uiCancelApplyDisplayListener = uiCancelApplyDisplayListener;
    }

    public void setUiChangeApplyDisplayListener(UiDisplayListener<BaseMetaModel> uiChangeApplyDisplayListener) {
        this.uiChangeApplyDisplayListener = uiChangeApplyDisplayListener;
    }

    public void apply(String phone, String number) {
        String token= SharedPreferencesHelper.getInstance().getString("jsessionid");
        // Here the service takes the token first and the activity id second, while getCancelApply
        // and getChangeApply take the activity id first. Keep each argument order as written when
        // editing these calls.
        AppApplication.getAppNewApiService().getApply(token,mId , phone, number, new HttpBaseCallBack<BaseMetaModel>() {
            @Override
            public void success(BaseMetaModel baseMetaModel, Response response) {
                super.success(baseMetaModel, response);
                if (uiApplyDisplayListener != null) {
                    uiApplyDisplayListener.onSuccessDisplay(baseMetaModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (uiApplyDisplayListener != null) {
                    uiApplyDisplayListener.onFailDisplay();
                }
            }
        });
    }

    /**
     * Sends only the activity id and the token; this call takes no phone or number.
     */
    public void cancelApply() {
        String token= SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().getCancelApply(mId, token,new HttpBaseCallBack<BaseMetaModel>() {

            @Override
            public void success(BaseMetaModel baseMetaModel, Response response) {
                super.success(baseMetaModel, response);
                if (uiCancelApplyDisplayListener != null) {
                    uiCancelApplyDisplayListener.onSuccessDisplay(baseMetaModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (uiCancelApplyDisplayListener != null) {
                    uiCancelApplyDisplayListener.onFailDisplay();
                }
            }
        });
    }

    /**
     * Sends the same phone and number fields as apply but reports to the change listener. A screen
     * that sets only the apply listener hears nothing from this call.
     */
    public void changeApply(String phone, String number) {
        String token= SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().getChangeApply(mId,token, phone, number, new HttpBaseCallBack<BaseMetaModel>() {
            @Override
            public void success(BaseMetaModel baseMetaModel, Response response) {
                super.success(baseMetaModel, response);
                if (uiChangeApplyDisplayListener != null) {
                    uiChangeApplyDisplayListener.onSuccessDisplay(baseMetaModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (uiChangeApplyDisplayListener != null) {
                    uiChangeApplyDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
