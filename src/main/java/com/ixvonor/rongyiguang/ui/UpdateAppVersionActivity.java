/*
 * Update prompt screen: it shows release notes from the VersionInfo passed in the intent, hides
 * cancel when the update is forced, and on confirm opens a progress dialog while a worker thread
 * downloads the package. The worker writes progress and posts to mHandler, which redraws the arc
 * view and calls installApk on the main thread when the stream ends. installApk opens the system
 * installer only when the file's package name and signer set match the running app. Back is
 * ignored, so the screen closes through cancel or the dialog's cancel button.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.VersionInfo;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.ArcProgress;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class UpdateAppVersionActivity extends Activity {
    TextView cancelButton;
    TextView updateButton;
    TextView contentView;
    ArcProgress progressView;
    /**
     * Root of external storage; apkFilePath appends the file name directly, so every download
     * overwrites the same file.
     */
    static final String downloadDir = Environment.getExternalStorageDirectory().getPath() + "//";
    static final String apkFilePath = downloadDir + "UpdateRelease.apk";
    /**
     * Percent written by the download thread and read by the handler on message 1.
     */
    int progress;
    /**
     * Set by the dialog's cancel callback and polled by the download loop; it is never reset
     * within one activity instance.
     */
    boolean downloadCancelled = false;
    String appUrl = "";
    private boolean forceUpdate = false;
    private MaterialDialog updateDialog;
    /**
     * Built while the activity is constructed on the main thread, so it uses the main looper and
     * the worker can post view updates to it.
     */
    Handler mHandler = new UpdateAppVersionActivity$1(this);
    /**
     * One Runnable instance; each startDownload wraps it in a new Thread.
     */
    private Runnable downloadTask = new UpdateAppVersionActivity$3(this);
    private VersionInfo versionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_update_app_version);
        // Must follow setContentView so the injector can find the text views in the inflated
        // layout.
        ButterKnife.inject(this);

        Intent extras = getIntent();
        // Null when the extra is missing; bindVersionInfo then changes nothing, leaving appUrl
        // empty and the views as the layout defines them.
        versionInfo = extras.getParcelableExtra("data");
        bindVersionInfo();
    }

    private void bindVersionInfo() {
        if (versionInfo != null) {
            appUrl = versionInfo.appAddress;
            // Kept for showUpdateDialog and installApk, which decide on it whether the dialog can
            // be cancelled or closed.
            forceUpdate = versionInfo.ifForceUpdate;

            if (versionInfo.ifForceUpdate) {
                cancelButton.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setVisibility(View.VISIBLE);
                updateButton.setVisibility(View.VISIBLE);
            }

            String defaultMessage = getString(R.string.update_from_qq_market);
            String text;
            if (StringHelper.isNotEmpty(versionInfo.instruction)) {
                // Turns each two-character backslash-n sequence into a real newline, so server
                // text written as line1\nline2 shows on two lines.
                text = versionInfo.instruction.replace("\\n", "\n");
            } else {
                text = defaultMessage;
            }

            contentView.setText(text);
        }
    }

    void startUpdate() {
        showUpdateDialog(forceUpdate);
    }

    private void showUpdateDialog(boolean forceUpdate) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_update_dialog, null, false);
        // progressView is assigned only here, before the download starts, so handler message 1
        // always finds it set.
        progressView = (ArcProgress) dialogView.findViewById(R.id.progress_arc);
        // A forced update gets no negative button, and autoDismiss false keeps the dialog open, so
        // the download cannot be abandoned from the dialog.
        if (forceUpdate) {
            updateDialog = new MaterialDialog.Builder(this)
                    .widgetColor(getResources().getColor(R.color.ixvonor_color))
                    .title(R.string.downloading)
                    .customView(dialogView, false).autoDismiss(false)
                    .show();
        } else {
            updateDialog = new MaterialDialog.Builder(this)
                    .widgetColor(getResources().getColor(R.color.ixvonor_color))
                    .title(R.string.downloading)
                    .customView(dialogView, false).autoDismiss(false)
                    .negativeText(R.string.dialog_cancel)
                    .negativeColor(getResources().getColor(R.color.hint_text_color))
                    .callback(new UpdateAppVersionActivity$2(this))
                    .show();
        }
        startDownload();
    }

    private void startDownload() {
        Thread updateThread = new Thread(downloadTask);
        updateThread.start();
    }

    /**
     * Runs on the main thread when the handler receives message 2.
     */
    final void installApk() {
        File apkFile = new File(apkFilePath);
        // Missing file or a signer or package mismatch ends silently, leaving the dialog open.
        if (apkFile.exists() && hasMatchingSignature(apkFile)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
            startActivity(intent);
            try {
                // In a forced update the dialog stays up behind the installer, keeping the screen
                // blocked.
                if (!forceUpdate) {
                    updateDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares the archive's signer set with the installed app's; missing archive info, no
     * signatures, another package name or a failed lookup all yield false.
     */
    private boolean hasMatchingSignature(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Sets ignore order and duplicates, so equal means exactly the same signers on both
            // sides.
            Set<Signature> archiveSignatures = new HashSet<>(Arrays.asList(archive.signatures));
            Set<Signature> installedSignatures = new HashSet<>(Arrays.asList(installed.signatures));
            return archiveSignatures.equals(installedSignatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    void cancel() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽Back键
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
