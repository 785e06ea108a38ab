/*
 * A ShareDialogView whose showShareDialog passes the given share parameters to show, with a new
 * ClickLog on every call.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;

import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.param.ShareParam;

/**
 * The share dialog for screens that keep no click log of their own; a blank log goes with the
 * share.
 */
public class ShareDialog extends ShareDialogView {

    public ShareDialog(Context context) {
        super(context);
    }

    public void showShareDialog(ShareParam shareParam) {
        show(shareParam, new ClickLog());
    }
}
