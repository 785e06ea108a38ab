/*
 * Shows a progress dialog with a circular spinner. The latest helper is kept in a static slot so
 * that dismissCurrent can close it from anywhere. Each static show builds a new helper and
 * overwrites that slot without closing the previous one.
 */
package com.ixvonor.rongyiguang.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.ixvonor.rongyiguang.R;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class ProgressDialogHelper {
    private final Context mContext;

    /**
     * Set by every static show and cleared by dismissCurrent, so it holds only the latest helper.
     */
    private static ProgressDialogHelper instance;

    private ProgressDialog progressDialog;

    public ProgressDialogHelper(Context context) {
        super();
        this.mContext = context;
    }

    public static ProgressDialogHelper showDefault(Context context) {
        return show(context, R.string.loading_content, false);
    }

    public static ProgressDialogHelper show(Context context, int msg, boolean touch) {
        instance = new ProgressDialogHelper(context);
        instance.showDialog(msg, touch);
        return instance;
    }

    public static void dismissCurrent() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }


    /**
     * A pressText of 0 leaves the message unset. The spinner colours come from the circulColor
     * array resource.
     */
    public void showDialog(int pressText, boolean outSideCancelAble) {
        progressDialog = new ProgressDialog(mContext);
        if (pressText != 0) {
            progressDialog.setMessage(mContext.getString(pressText));
        }

        progressDialog.setIndeterminateDrawable(new CircularProgressDrawable
                .Builder(mContext)
                .colors(mContext.getResources().getIntArray(R.array.circulColor))
                .sweepSpeed(1.0f)
                .strokeWidth(4.0f)
                .style(CircularProgressDrawable.Style.ROUNDED)
                .build());
        progressDialog.setCanceledOnTouchOutside(outSideCancelAble);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * The reference is dropped only while the dialog is still showing. A dialog that is already
     * closed stays referenced but is not dismissed again.
     */
    public void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
