/*
 * Downloads the update package on a worker thread started by startDownload, streaming appUrl into
 * the fixed APK path in 1 KB chunks. It writes the activity's shared progress field and posts to
 * mHandler so views are only touched on the main thread, and it reads the shared downloadCancelled
 * flag to stop early.
 */
package com.ixvonor.rongyiguang.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class UpdateAppVersionActivity$3 implements Runnable {
    final UpdateAppVersionActivity activity;

    UpdateAppVersionActivity$3(UpdateAppVersionActivity appVersionActivity) {
        this.activity = appVersionActivity;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(this.activity.appUrl).openConnection();
            conn.connect();
            // getContentLength gives -1 when the server sends no length, which makes the
            // percentage computed below negative.
            int length = conn.getContentLength();
            InputStream ins = conn.getInputStream();
            File file = new File(UpdateAppVersionActivity.downloadDir);
            if (!file.exists()) {
                // Creates only the last directory level; the parent must already exist.
                file.mkdir();
            }
            file = new File(UpdateAppVersionActivity.apkFilePath);
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int count = 0;
            while (true) {
                int len = ins.read(buffer);
                // read returns -1 at end of stream; only this path posts message 2, so a cancelled
                // download never triggers installation.
                if (len <= 0) {
                    this.activity.mHandler.sendEmptyMessage(2);
                    break;
                }
                count += len;
                // Example: 51200 of 204800 bytes read gives 0.25 * 100 = 25.
                this.activity.progress = (int) ((((float) count) / ((float) length)) * 100.0F);
                this.activity.mHandler.sendEmptyMessage(1);
                fos.write(buffer, 0, len);
                // Checked after the chunk is written, so cancelling stops at a chunk boundary and
                // leaves a partial file at apkFilePath.
                if (this.activity.downloadCancelled) {
                    break;
                }
            }
            fos.close();
            ins.close();
        } catch (IOException e) {
            // On any I/O failure the loop ends without message 2, so no install attempt follows
            // and the dialog stays open.
            e.printStackTrace();
        }
    }
}
