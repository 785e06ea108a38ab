/*
 * Feeds every touch into a ScaleGestureDetector, whose listener scales the view itself around the
 * pinch focus. Zoom is a view transform, not an image matrix.
 */
package com.ixvonor.rongyiguang.im.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that a pinch zooms between 1x and 3x around the fingers.
 */
public class PhotoView extends ImageView {
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale is the current scale times the pinch factor, clamped to the range
                // 1 to 3. A scale of 2.5 with a factor of 1.5 gives 3.
                float scale = Math.max(1f, Math.min(getScaleX() * detector.getScaleFactor(), 3f));
                // The pivot follows the fingers, so the zoom centres under them.
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        // Always returns true, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
