/*
 * Drives account logout: userCancelDialog shows a confirm dialog. Confirming starts a lazily
 * created UserLogoutController with this object as its listener, and the result comes back through
 * onSuccessDisplay or onFailDisplay. A status-0 response hides the given view, blanks the
 * jsessionid, userHead and userPhoneNumber preferences, and sends a local logout broadcast. Every
 * other outcome only shows a failure toast.
 */
package com.ixvonor.rongyiguang.controller;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.controller.account.UserLogoutController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import lib.Effectstype;
import lib.NiftyDialogBuilder;

public class MoreController implements UiDisplayListener<DefaultModel> {
    private Context mContext;
    /**
     * Created on the first confirmed logout and reused afterwards, always with this controller as
     * its listener.
     */
    private UserLogoutController mUserLogoutController;
    /**
     * The view that is hidden after a successful logout.
     */
    private View mView;

    public MoreController(Context context, View v) {
        this.mContext = context;
        this.mView = v;
    }

    public void userCancelDialog() {
        final NiftyDialogBuilder dialog = new NiftyDialogBuilder(mContext, R.style.dialog_untran);
        dialog.withTitle(mContext.getString(R.string.cancellation_title))
                .withMessage(mContext.getString(R.string.cancellation_msg))
                .withDuration(300 + 400)
                .withEffect(Effectstype.Fadein)
                .withButton1Text(mContext.getString(R.string.confirm))
                .withButton2Text(mContext.getString(R.string.cancel))
                .isCancelableOnTouchOutside(true)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logout starts before the dialog closes; the result arrives later through
                        // this class's listener methods.
                        userLogout();
                        dialog.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void userLogout() {
        if (mUserLogoutController == null) {
            mUserLogoutController = new UserLogoutController(this);
        }
        mUserLogoutController.userLogout();
    }

    @Override
    public void onSuccessDisplay(DefaultModel model) {
        // Only status 0 counts as success. A response with any other status, or with no meta,
        // falls through to the failure toast.
        if (model != null && model.getMeta() != null && model.getMeta().getStatus() == 0) {
            LogUtil.d("TANG","data -- "+model.toJson());
            mView.setVisibility(View.GONE);
            ToastHelper.show(mContext, mContext.getString(R.string.user_canceled));
            // Controllers that read jsessionid on each call, such as refund and order delete, will
            // then send an empty session. Controllers that cached it at construction keep the old
            // value.
            SharedPreferencesHelper.getInstance().putString("jsessionid", "");
            SharedPreferencesHelper.getInstance().putString("userHead", "");
            SharedPreferencesHelper.getInstance().putString("userPhoneNumber", "");
            // The broadcast stays within this app, and only receivers registered for
            // com.rongyiguang.logout react to it.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("com.rongyiguang.logout"));
        } else {
            ToastHelper.show(mContext, mContext.getString(R.string.user_logout_fail));
        }
    }

    @Override
    public void onFailDisplay() {
        ToastHelper.show(mContext, mContext.getString(R.string.user_logout_fail));
    }
}
