// Stand-in for the zxing demo's inactivity timer: finishes the scanner after five idle minutes.
package com.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InactivityTimer {
    private static final long TIMEOUT_MS = 5 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public InactivityTimer(final Activity activity) {
        finish = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
    }

    public void onActivity() {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, TIMEOUT_MS);
    }

    public void onResume() {
        onActivity();
    }

    public void onPause() {
        handler.removeCallbacks(finish);
    }

    /**
     * Only cancels the pending finish, unlike zxing's, which also shuts down its timer thread.
     */
    public void shutdown() {
        onPause();
    }
}
