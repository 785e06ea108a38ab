/*
 * A TextView that counts down to a fixed end time. setRemainingTime sets the end time and runs one
 * tick at once. Each tick redraws the text, reports the time left to the interval listener, and
 * schedules the next tick; at zero it calls the end listener instead and stops rescheduling. stop
 * and each new start remove the pending tick, so only one chain runs.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Counts a remaining time down to zero once a second and shows it as HH:MM:SS, the numbers white
 * on the time colour and the separators in the suffix colour. Reaching zero tells the end listener.
 */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onCountdownEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onCountdownInterval(CountdownView cv, long remainTime);
    }

    /**
     * Colours must be resolved values; the setters turn resource ids into them.
     */
    private int timeBgColor = Color.RED;
    private int suffixTextColor = Color.RED;
    /**
     * The end time is measured on the elapsedRealtime clock, so changing the wall clock does not
     * shift the countdown.
     */
    private long endAt;
    private OnCountdownEndListener onCountdownEndListener;
    private OnCountdownIntervalListener onCountdownIntervalListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The remaining time is clamped at 0, so a late tick cannot show a negative time.
            long remain = Math.max(0, endAt - SystemClock.elapsedRealtime());
            show(remain);
            if (remain == 0) {
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onCountdownEnd(CountdownView.this);
                }
                return;
            }
            if (onCountdownIntervalListener != null) {
                onCountdownIntervalListener.onCountdownInterval(CountdownView.this, remain);
            }
            // The tick normally comes after 1000ms. With 400ms left it comes after 400ms, so the
            // last tick lands on zero.
            postDelayed(this, Math.min(1000, remain));
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeBgColor(int colorRes) {
        timeBgColor = getResources().getColor(colorRes);
    }

    public void setSuffixTextColor(int colorRes) {
        suffixTextColor = getResources().getColor(colorRes);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.onCountdownEndListener = listener;
    }

    /**
     * This sets the per-tick interval listener, despite its name.
     */
    public void setDailySpikeAdapter(OnCountdownIntervalListener listener) {
        this.onCountdownIntervalListener = listener;
    }

    /**
     * Starts counting down from the given milliseconds.
     */
    public void setRemainingTime(long millis) {
        // The pending tick is removed first so a restart does not run two chains side by side.
        removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + millis;
        // The first tick runs synchronously, so the listeners may fire inside this call. A value
        // of 0 or less calls the end listener at once.
        tick.run();
    }

    public void stop() {
        removeCallbacks(tick);
    }

    private void show(long millis) {
        long seconds = millis / 1000;
        // Hours are not wrapped at 24. For example, 3725000ms is 3725s, which gives 1, 2 and 5 and
        // shows " 01 : 02 : 05 ".
        long[] parts = {seconds / 3600, seconds / 60 % 60, seconds % 60};
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                text.append(':');
                // Only the colon gets the suffix colour. The spaces around it belong to the number
                // cells.
                text.setSpan(new ForegroundColorSpan(suffixTextColor), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int start = text.length();
            // The padding spaces widen the coloured background around each two-digit number.
            text.append(String.format(" %02d ", parts[i]));
            text.setSpan(new BackgroundColorSpan(timeBgColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.WHITE), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
