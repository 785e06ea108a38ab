// Stand-in for the zxing demo's capture handler: passes a decode_succeeded result to the scanner screen.
package com.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.ui.CaptureActivity;
import com.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.Map;

public class CaptureActivityHandler extends Handler {
    private CaptureActivity activity;

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> hints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (activity != null && message.what == R.id.decode_succeeded) {
            // Passes no barcode image and a scale of 1, while the demo passes the captured image
            // and its scale factor.
            activity.handleDecode((Result) message.obj, null, 1f);
        }
    }

    public void quitSynchronously() {
        activity = null;
        removeCallbacksAndMessages(null);
    }
}
