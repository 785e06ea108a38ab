/*
 * Shows mall live entries in a RecyclerView and lets the user follow or unfollow the buyer behind
 * a row. A tap goes through itemClickListener, which stores the row index in the shared position
 * field and calls addAttention or cancelAttention. Each of those sends a request through a
 * controller that is created once, on first use. On success, that controller's listener sets the
 * row's ifAttention flag, redraws the row, shows a toast and posts events on the default EventBus.
 * requestInProgress drops new taps until a listener reports back, and cancelPendingRequests
 * detaches both listeners and closes the progress dialog.
 */
package com.ixvonor.rongyiguang.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.holder.MallLiveViewHolder;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.MallLiveDetail;
import com.ixvonor.rongyiguang.event.BuyerAttentionEvent;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.buyer.AddAttentionBuyerController;
import com.ixvonor.rongyiguang.network.controller.buyer.CancelAttentionBuyerController;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;

import de.greenrobot.event.EventBus;

public class MallLiveListAdapter extends BaseRecyclerViewAdapter<MallLiveDetail> {

    /**
     * Set to true just before a request is sent and back to false in each listener callback; while
     * it is true, taps and toggleAttention return early.
     */
    boolean requestInProgress = false;
    private AddAttentionBuyerController addAttentionController;
    private CancelAttentionBuyerController cancelAttentionController;
    /**
     * Row index of the last tapped row; the listeners read it only when the result arrives, so it
     * is set before the request goes out and is not changed by taps while requestInProgress is
     * true.
     */
    int position;

    public MallLiveListAdapter(Context context) {
        super(context);
    }

    private ClickLog clickLog;

    public ClickLog getClickLog() {
        return clickLog;
    }

    /**
     * Replays the action for the row held in position: if row 3 was tapped last and its item is
     * followed, this unfollows it, otherwise it follows it. itemClicked is cleared even when a
     * request is still running.
     */
    public void toggleAttention() {
        itemClicked = false;
        if (requestInProgress) {
            return;
        }
        MallLiveDetail item = getItem(position);
        if (item != null) {
            if (item.isAttention()) {
                cancelAttention(item.bullId);
            } else {
                addAttention(item.bullId);
            }
        }
    }

    boolean itemClicked = false;

    public boolean isItemClicked() {
        return itemClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new MallLiveViewHolder(layoutInflater.inflate(R.layout.listview_item_mall_live, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The second bind argument is true for every row but the last: with 5 items, rows 0 to 3
        // get true and row 4 gets false.
        if (holder instanceof MallLiveViewHolder) {
            ((MallLiveViewHolder) holder).bind(getItem(position), position < getItemCount()-1);
        }
    }

    /**
     * Handles the unfollow result for the row at position.
     */
    private UiDisplayListener<BaseMetaModel> cancelAttentionListener = new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onDataLoaded(BaseMetaModel baseMetaModel) {
            onCancelAttentionResult(baseMetaModel);
        }

        public void onCancelAttentionResult(BaseMetaModel baseMetaModel) {
            requestInProgress = false;
            ProgressDialogHelper.dismissCurrent();
            // A null response or missing meta ends quietly after the dialog closes. A nonzero
            // errno shows the server's msg, or the generic error text when msg is empty.
            if (baseMetaModel != null && baseMetaModel.meta != null) {
                if (baseMetaModel.meta.errno == 0) {
                    MallLiveDetail data = getItem(position);
                    // "0": no longer following
                    data.ifAttention = "0";
                    notifyItemChanged(position);
                    ToastHelper.show((Activity) mContext, mContext.getResources().getString(R.string.attention_cancel_success));
                    // Two events go out, a plain string and a BuyerAttentionEvent, so subscribers
                    // to either type learn of the change.
                    EventBus.getDefault().post("userAddBuyerAction");
                    EventBus.getDefault().post(new BuyerAttentionEvent());
                } else {
                    if (StringHelper.isNotEmpty(baseMetaModel.meta.msg)) {
                        ToastHelper.show((Activity) mContext, baseMetaModel.meta.msg);
                    } else {
                        ToastHelper.show((Activity) mContext, R.string.request_error_tip);
                    }
                }
            }
        }

        @Override
        public void onLoadFailed() {
            requestInProgress = false;
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show((Activity) mContext, R.string.request_error_tip);
        }
    };

    /**
     * With the listeners detached, a result that arrives later no longer touches this adapter or
     * its rows.
     */
    public void cancelPendingRequests() {
        if (addAttentionController != null) {
            addAttentionController.setListener(null);
        }

        if (cancelAttentionController != null){
            cancelAttentionController.setListener(null);
        }

        ProgressDialogHelper.dismissCurrent();
    }

    final void cancelAttention(String bullId) {
        // Returns without a dialog or request when requireLogin gives false or bullId is empty, so
        // requestInProgress stays false and later taps still work.
        if (!Utils.requireLogin(mContext) || !StringHelper.isNotEmpty(bullId)){
            return;
        }

        if (cancelAttentionController == null) {
            cancelAttentionController = new CancelAttentionBuyerController(cancelAttentionListener);
        }

        // The flag is raised before the dialog and the request, so a tap arriving before the
        // callback is dropped.
        requestInProgress = true;
        ProgressDialogHelper.showDefault(mContext);
        cancelAttentionController.requestCancelAttention(bullId);
    }

    /**
     * Same steps as cancelAttention, using the add controller and its listener.
     */
    final void addAttention(String bullId) {
        if (!Utils.requireLogin(mContext) || !StringHelper.isNotEmpty(bullId)){
            return;
        }

        if (addAttentionController == null) {
            addAttentionController = new AddAttentionBuyerController(addAttentionListener);
        }
        requestInProgress = true;
        ProgressDialogHelper.showDefault(mContext);
        addAttentionController.requestAddAttention(bullId);
    }

    /**
     * Handles the follow result for the row at position, in the same way as the unfollow listener.
     */
    private UiDisplayListener<BaseMetaModel> addAttentionListener = new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onDataLoaded(BaseMetaModel baseMetaModel) {
            onAddAttentionResult(baseMetaModel);
        }

        public void onAddAttentionResult(BaseMetaModel baseMetaModel) {
            requestInProgress = false;
            ProgressDialogHelper.dismissCurrent();
            if (baseMetaModel != null && baseMetaModel.meta != null) {
                if (baseMetaModel.meta.errno == 0) {
                    MallLiveDetail data = getItem(position);
                    // "1": now following
                    data.ifAttention = "1";
                    notifyItemChanged(position);
                    ToastHelper.show((Activity) mContext, mContext.getResources().getString(R.string.attention_add_success));
                    EventBus.getDefault().post("userAddBuyerAction");
                    EventBus.getDefault().post(new BuyerAttentionEvent());
                } else {
                    if (StringHelper.isNotEmpty(baseMetaModel.meta.msg)) {
                        ToastHelper.show((Activity) mContext, baseMetaModel.meta.msg);
                    } else {
                        ToastHelper.show((Activity) mContext, R.string.request_error_tip);
                    }
                }
            }
        }

        @Override
        public void onLoadFailed() {
            requestInProgress = false;
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show((Activity) mContext, R.string.request_error_tip);
        }
    };

    /**
     * onItemClick(pos) ignores taps while a request runs. For a non-null item, it records pos and
     * then sends the action opposite to the item's current isAttention state.
     */
    public OnRecyclerViewClickListener itemClickListener = new OnRecyclerViewClickListener() {
        @Override
        public void onItemClick(int pos) {
            if (requestInProgress) return;

            MallLiveDetail item = getItem(pos);
            // Set only by a tap while logged out, so the "refreshHomeData" event after login
            // repeats the tap once; toggleAttention clears it.
            itemClicked = !Utils.isLoggedIn();
            // A null item leaves position unchanged and sends nothing.
            if (item != null) {
                position = pos;
                if (item.isAttention()) {
                    cancelAttention(item.bullId);
                } else {
                    addAttention(item.bullId);
                }
            }
        }
    };
}
