/*
 * Relays a view's single-pointer touch stream to one listener, keeping the previous position so
 * each move reports both where the finger was and where it is now. Every event is reported as
 * consumed.
 */
package com.ixvonor.rongyiguang.crop;

import android.view.MotionEvent;

/**
 * Turns one-finger touches into down, move (from, to) and up calls.
 */
public class TouchEventDetector {

    public interface TouchEventListener {
        void onDown(float x, float y);

        void onMove(float x1, float y1, float x2, float y2);

        void onUp(float x, float y);
    }

    private TouchEventListener listener;
    private float lastX;
    private float lastY;

    public void setTouchEventListener(TouchEventListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            // Returning true even with no listener still claims the gesture, so its later events
            // keep arriving here.
            return true;
        }
        // Only the first pointer's coordinates are read.
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY hold the previous event's point; before any event has been seen
                // they are 0.
                listener.onMove(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
            // A cancel is reported as an up so the listener can release its drag.
            case MotionEvent.ACTION_CANCEL:
                listener.onUp(x, y);
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
