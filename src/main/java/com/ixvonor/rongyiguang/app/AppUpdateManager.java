/*
 * Runs one version check per checkUpdateInfo call: a new UpdateVersionController gets this object
 * as its listener, and the answer comes back through onDataLoaded or onLoadFailed. Both return
 * quietly when the activity is finishing.
 */
package com.ixvonor.rongyiguang.app;

import android.app.Activity;
import android.content.Intent;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.UpdateVersion;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.profile.UpdateVersionController;
import com.ixvonor.rongyiguang.ui.UpdateAppVersionActivity;
import com.ixvonor.rongyiguang.utils.AppVersionHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

/**
 * Asks the server for a newer version and, when there is one, opens UpdateAppVersionActivity with
 * its VersionInfo. With showMessage set (a check the user asked for), "no update" and failures are
 * also told by a toast.
 */
public class AppUpdateManager implements UiDisplayListener<UpdateVersion> {
    private final Activity activity;
    /**
     * True by default; set it false before checkUpdateInfo for a check that shows nothing unless
     * an update exists.
     */
    private boolean showMessage = true;

    public AppUpdateManager(Activity activity) {
        this.activity = activity;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    public void checkUpdateInfo() {
        new UpdateVersionController(this).checkUpdate();
    }

    @Override
    public void onDataLoaded(UpdateVersion result) {
        if (activity.isFinishing()) {
            return;
        }
        // An update needs all four: a result, success, info, and ifUpdate; anything else counts as
        // no update.
        if (result != null && result.success && result.info != null && result.info.ifUpdate) {
            Intent intent = new Intent(activity, UpdateAppVersionActivity.class);
            intent.putExtra("data", result.info);
            activity.startActivity(intent);
        } else if (showMessage) {
            if (result != null && StringHelper.isNotEmpty(result.message)) {
                ToastHelper.show(activity, result.message);
            } else {
                // Without a server message, the toast fills version_format_string with the
                // installed version name.
                ToastHelper.show(activity, String.format(activity.getString(R.string.version_format_string),
                        AppVersionHelper.getVersionName(activity)));
            }
        }
    }

    @Override
    public void onLoadFailed() {
        // Unlike onDataLoaded, a failure never opens a screen; it only shows a toast, and only
        // when messages are on.
        if (showMessage && !activity.isFinishing()) {
            ToastHelper.show(activity, R.string.load_fail);
        }
    }
}
