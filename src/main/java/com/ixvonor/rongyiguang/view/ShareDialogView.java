/*
 * Shows a share sheet with three channels: WeChat Moments, Weibo and WeChat. Each tap writes the
 * channel into the given click log and pushes the log. It then either passes the share parameters
 * to ShareController or opens EditWeiBoContentActivity with them, and dismisses the sheet.
 * ShareController reports back through the OnShareListener callbacks, and each callback posts a
 * numbered message to a Handler that shows a toast. The last error is kept in a field for that
 * Handler to read. onDestroy detaches the log-push listener.
 */
package com.ixvonor.rongyiguang.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.clicklog.ClickLogPushController;
import com.ixvonor.rongyiguang.network.controller.share.OnShareListener;
import com.ixvonor.rongyiguang.network.controller.share.ShareController;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.ui.EditWeiBoContentActivity;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import java.util.ArrayList;

public class ShareDialogView implements OnShareListener{
    ShareParam shareParam;
    ShareController shareController;
    MaterialDialog shareDialog;
    /**
     * Set by onError and read by the Handler's failure case to choose between the missing-WeChat
     * toast and the generic failure toast.
     */
    Throwable error;
    /**
     * The Handler casts this to Activity for every toast, so it must be an Activity context or a
     * ClassCastException follows.
     */
    Context mContext;
    private ClickLogPushController clickLogPusher;

    public ShareDialogView(Context context) {
        this.mContext=context;
    }

    /**
     * Each call inflates a fresh view and builds a new dialog, but the ShareController is kept
     * across calls. All three listeners share the one ClickLog, and each overwrites its channel
     * before pushing it.
     */
    public void show(ShareParam shareParam ,final ClickLog log){
        // Kept in a field, and the listeners read it through ShareDialogView.this, so a tap always
        // shares the parameters from the latest show call.
        this.shareParam = shareParam;
        View view = LayoutInflater.from(mContext).inflate(R.layout.material_share_dialog, null);

        TextView shareMoment  = (TextView)view.findViewById(R.id.share_moment);
        TextView shareWeibo = (TextView)view.findViewById(R.id.share_weibo);
        TextView shareWeichat = (TextView)view.findViewById(R.id.share_weichat);

        // Created once with this as its OnShareListener, so share results from any later show call
        // come back to the same callbacks.
        if(shareController == null){
            shareController = new ShareController(mContext, this);
        }

        // built with the freshly inflated view so its click listeners are the ones shown
        shareDialog = new MaterialDialog.Builder(mContext).customView(view, false).build();

        // A tap outside the sheet closes it without sharing or logging anything.
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();

        shareMoment .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same channel string is passed to share below, so the logged channel matches
                // the target.
                log.channel = "WechatMoments";
                pushClickLog(log);

                shareController.share("WechatMoments",ShareDialogView.this.shareParam);
                shareDialog.dismiss();
            }});

        shareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log.channel = "WeiBo";
                pushClickLog(log);

                Intent intent = new Intent(mContext,EditWeiBoContentActivity.class);
                // Sets the class loader used to unmarshal the extras, so the receiving activity
                // can read the ShareParam parcelable.
                intent.setExtrasClassLoader(ShareParam.class.getClassLoader());
                intent.putExtra("data",ShareDialogView.this.shareParam);
                mContext.startActivity(intent);
                shareDialog.dismiss();
            }});

        shareWeichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log.channel = "Wechat";
                pushClickLog(log);

                shareController.share("Wechat",ShareDialogView.this.shareParam);
                shareDialog.dismiss();
            }});
    }

    /**
     * Wraps the single log in a one-element list because submitClickLogs takes a list. The pusher
     * is created lazily on first use, bound to pushListener.
     */
    final void pushClickLog(ClickLog log){
        if(clickLogPusher == null){
            clickLogPusher = new ClickLogPushController(pushListener);
        }
        ArrayList<ClickLog> logs = new ArrayList<>();
        logs.add(log);
        clickLogPusher.submitClickLogs(logs);
    }

    /**
     * Clears the pusher's listener so a push that finishes later reports to nobody; if nothing was
     * ever pushed there is nothing to clear.
     */
    public void onDestroy(){
        if(clickLogPusher!=null) clickLogPusher.setListener(null);
    }

    private UiDisplayListener<DefaultInfoModel> pushListener = new UiDisplayListener(){
        @Override
        public void onDataLoaded(Object result) {
            DefaultInfoModel entity  = (DefaultInfoModel)result;
            handleModel(entity);
        }

        public void handleModel(DefaultInfoModel model){

        }

        @Override
        public void onLoadFailed() {

        }
    };

    @Override
    public void onSuccess() {
        if(handler != null)
            handler.sendEmptyMessage(0);
    }

    @Override
    public void onCancel() {
        if(handler != null)
            handler.sendEmptyMessage(1);
    }

    @Override
    public void onError(Throwable throwable) {
        // The message is queued before error is assigned; the Handler reads error when it
        // processes message 2.
        if(handler != null) {
            handler.sendEmptyMessage(2);
            error = throwable;
        }
    }

    // what: 0 = shared, 1 = cancelled, 2 = failed
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (mContext != null) {
                        ToastHelper.show((Activity) mContext, R.string.share_success);
                    }
                    break;
                case 1:
                    if (mContext != null) {
                        ToastHelper.show((Activity) mContext, R.string.share_cancel);
                    }
                    break;
                case 2:
                    if (mContext != null) {
                        // A missing WeChat client gets its own toast; every other Throwable,
                        // including null, falls through to the generic failure text.
                        if (error instanceof WechatClientNotExistException) {
                            ToastHelper.show((Activity) mContext, R.string.you_not_install_wechat);
                        } else {
                            ToastHelper.show((Activity) mContext, R.string.share_fail);
                        }
                    }
                    break;
            }
        }
    };
}
