/*
 * Sends one of three application requests for a fixed item (apply, cancel or change) and reports
 * each outcome to the listener kept for that request kind. startApply, cancelApply and
 * startChangeApply set the shared mode field, and where needed the key and value, then call the
 * inherited loadData. fetchFromNetwork reads those fields back to choose the API call. The mode,
 * key and value are shared fields, so a request uses whatever they hold when fetchFromNetwork
 * runs.
 */
package com.ixvonor.rongyiguang.network.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ApplyController extends BaseHttpController<BaseModel> {
    /**
     * Request mode read by fetchFromNetwork: 0 applies, 1 cancels and 2 changes. Any other value
     * matches no case, so nothing is sent.
     */
    private int mType;
    private final String itemId;
    /**
     * Hold the values from the last startApply or startChangeApply call. cancelApply leaves them
     * unchanged, and its request does not send them.
     */
    private String applyKey, applyValue;
    /**
     * Each listener receives only the results of its own mode and is skipped when null. A mode
     * with no listener still sends its request, but its result is not passed on.
     */
    UiDisplayListener<BaseModel> applyListener;
    UiDisplayListener<BaseModel> cancelListener;
    UiDisplayListener<BaseModel> changeListener;

    public ApplyController(String itemId) {
        // Uses the base constructor with no listener, so results reach callers only through the
        // three setters below.
        super();

        this.itemId = itemId;
    }

    public void setApplyListener(UiDisplayListener<BaseModel> applyListener) {
        this.applyListener = applyListener;
    }

    public void setCancelListener(UiDisplayListener<BaseModel> mCancelListener) {
        this.cancelListener = mCancelListener;
    }

    public void setChangeListener(UiDisplayListener<BaseModel> changeListener) {
        this.changeListener = changeListener;
    }

    public void startApply(String applyKey, String applyValue) {
        this.applyKey = applyKey;
        this.applyValue = applyValue;
        // The mode is set before loadData so that the fetch picks the apply call.
        mType = 0;
        loadData();
    }

    public void cancelApply() {
        mType = 1;
        loadData();
    }

    /**
     * Stores the same fields as startApply but uses mode 2, which calls getChangeApply with the
     * item ID before the session ID.
     */
    public void startChangeApply(String applyKey, String applyValue) {
        this.applyKey = applyKey;
        this.applyValue = applyValue;
        mType = 2;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        switch (mType) {
            case 0:
                // The session ID comes first here, while the cancel and change calls take the item
                // ID first.
                AppApplication.getApiService().getApply(getJsessionId(), itemId, applyKey, applyValue, new HttpBaseCallBack<BaseModel>() {
                    @Override
                    public void success(BaseModel baseModel, Response response) {
                        // The base callback's handling runs before the listener is told.
                        super.success(baseModel, response);
                        if (applyListener != null) {
                            applyListener.onDataLoaded(baseModel);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        if (applyListener != null) {
                            applyListener.onLoadFailed();
                        }
                    }
                });
                break;
            case 1:
                // Sends only the item ID and session ID; the stored key and value are not used.
                AppApplication.getApiService().getCancelApply(itemId, getJsessionId(), new HttpBaseCallBack<BaseModel>() {
                    @Override
                    public void success(BaseModel baseModel, Response response) {
                        super.success(baseModel, response);
                        if (cancelListener != null) {
                            cancelListener.onDataLoaded(baseModel);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        if (cancelListener != null) {
                            cancelListener.onLoadFailed();
                        }
                    }
                });
                break;
            case 2:
                AppApplication.getApiService().getChangeApply(itemId, getJsessionId(), applyKey, applyValue, new HttpBaseCallBack<BaseModel>() {
                    @Override
                    public void success(BaseModel baseModel, Response response) {
                        super.success(baseModel, response);
                        if (changeListener != null) {
                            changeListener.onDataLoaded(baseModel);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        if (changeListener != null) {
                            changeListener.onLoadFailed();
                        }
                    }
                });
                break;
        }
    }

}
