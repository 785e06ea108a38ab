/*
 * Loading indicator that wraps its picture in a ClipDrawable and steps the clip level every 30 ms
 * on the view's message queue. animateLevel sets the shared level, target and step fields and
 * posts the tick Runnable, which moves the level, applies it and reposts itself. stop removes the
 * pending tick, so only one loop runs at a time.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

/**
 * Loading indicator: its picture (android:src, grey if none) fills up from the bottom, over and
 * over, until stopped.
 */
public class CustomClipLoading extends ImageView {
    /**
     * ClipDrawable level at which the picture is wholly shown; level 0 shows none of it.
     */
    private static final int FULL = 10000;
    private int level;
    private int target;
    private int step;
    private boolean repeat;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            level += step;
            // Once the level has passed the target in its direction of travel, a repeating run
            // wraps back (for reset, target 10000 gives 0, so it is empty again) and any other run
            // stops on the target.
            if ((step > 0 && level >= target) || (step < 0 && level <= target)) {
                level = repeat ? FULL - target : target;
            }
            getDrawable().setLevel(level);
            if (repeat || level != target) {
                postDelayed(this, 30);
            }
        }
    };

    public CustomClipLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipSource(getDrawable() != null ? getDrawable() : new ColorDrawable(Color.LTGRAY));
    }

    protected void setClipSource(Drawable drawable) {
        setImageDrawable(new ClipDrawable(drawable, Gravity.BOTTOM, ClipDrawable.VERTICAL));
        getDrawable().setLevel(level);
    }

    /**
     * Starts filling from empty, again and again.
     */
    public void reset() {
        animateLevel(0, FULL, true);
    }

    public void stop() {
        removeCallbacks(tick);
    }

    protected void animateLevel(int from, int to, boolean repeat) {
        stop();
        level = from;
        target = to;
        // Each run takes forty steps: reset gives (10000 - 0) / 40 = 250, so one fill takes about
        // 40 ticks, or 1.2 s.
        step = (to - from) / 40;
        this.repeat = repeat;
        post(tick);
    }
}
