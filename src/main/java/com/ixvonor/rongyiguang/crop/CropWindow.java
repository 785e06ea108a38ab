/*
 * Keeps the crop rectangle in view coordinates and updates it from touch events the caller
 * forwards in order: touchDown decides what is grabbed, touchMove applies the drag, and touchUp
 * releases it. A move clamps the offset so the frame never leaves fillRect; a corner drag goes
 * through resize, which limits the size to the min and max and to the room left on the picture.
 * getScaledRect maps the frame back to bitmap pixels for the crop itself.
 */
package com.ixvonor.rongyiguang.crop;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ixvonor.rongyiguang.ui.CropImageActivity;

/**
 * The crop frame over the shown picture (fillRect, in view pixels). A touch near a corner drags
 * that corner, the opposite one staying put; a touch inside moves the frame. The frame keeps the
 * aspect ratio (if any), the min and max size, and stays on the picture.
 */
public class CropWindow {
    /**
     * Distance in view pixels, on each axis, within which a touch grabs a corner handle.
     */
    private static final float HANDLE_SLOP = 40;
    private final RectF fillRect;
    private final CropImageActivity.CropParam param;
    private final RectF window = new RectF();
    /** Corner being dragged (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left), 4 for moving, -1 for none. */
    private int dragging = -1;
    private float lastX;
    private float lastY;

    public CropWindow(RectF fillRect, CropImageActivity.CropParam param) {
        this.fillRect = fillRect;
        this.param = param;
        // Starts at 80% of the picture's shown size, capped by the max size; Math.max(..., 1)
        // keeps a zero max from collapsing the frame to nothing. Example: a 1000x500 fill area
        // with a 600x600 max gives 600x400.
        float width = Math.min(fillRect.width() * 0.8f, Math.max(param.maxWidth, 1));
        float height = Math.min(fillRect.height() * 0.8f, Math.max(param.maxHeight, 1));
        if (hasAspect()) {
            // Shrinks whichever side is too long for the ratio. With 600x400 and aspect 1:1,
            // height stays min(400, 600) = 400 and width becomes 400.
            height = Math.min(height, width * param.aspectY / param.aspectX);
            width = height * param.aspectX / param.aspectY;
        }
        window.set(fillRect.centerX() - width / 2, fillRect.centerY() - height / 2,
                fillRect.centerX() + width / 2, fillRect.centerY() + height / 2);
    }

    private boolean hasAspect() {
        return param.aspectX > 0 && param.aspectY > 0;
    }

    public float width() {
        return window.width();
    }

    public float height() {
        return window.height();
    }

    public RectF getWindowRect() {
        return window;
    }

    /**
     * The frame in picture pixels.
     */
    public Rect getScaledRect(float scale) {
        // Subtracts the fill origin, then divides by the display scale. Example: fill left 100,
        // window left 300 and scale 0.5 give a bitmap left of 400. The casts truncate toward zero.
        return new Rect((int) ((window.left - fillRect.left) / scale), (int) ((window.top - fillRect.top) / scale),
                (int) ((window.right - fillRect.left) / scale), (int) ((window.bottom - fillRect.top) / scale));
    }

    /**
     * The four areas of the picture outside the frame: full-width bands above and below, and left
     * and right bands between them, so they can be shaded without overlapping.
     */
    public RectF[] getOutsideRects() {
        return new RectF[]{
                new RectF(fillRect.left, fillRect.top, fillRect.right, window.top),
                new RectF(fillRect.left, window.bottom, fillRect.right, fillRect.bottom),
                new RectF(fillRect.left, window.top, window.left, window.bottom),
                new RectF(window.right, window.top, fillRect.right, window.bottom)};
    }

    /**
     * Corners in the index order that dragging uses, top-left, top-right, bottom-right,
     * bottom-left, truncated to ints.
     */
    public Point[] getHandlePoints() {
        return new Point[]{
                new Point((int) window.left, (int) window.top), new Point((int) window.right, (int) window.top),
                new Point((int) window.right, (int) window.bottom), new Point((int) window.left, (int) window.bottom)};
    }

    public void touchDown(float x, float y) {
        Point[] points = getHandlePoints();
        dragging = -1;
        // Every corner is tested and the last match wins, so when the frame is small enough for
        // several corners to lie within the slop, the higher index is grabbed.
        for (int i = 0; i < points.length; i++) {
            if (Math.abs(points[i].x - x) < HANDLE_SLOP && Math.abs(points[i].y - y) < HANDLE_SLOP) {
                dragging = i;
            }
        }
        // A corner grab takes priority; only a touch inside the frame and away from all corners
        // moves it.
        if (dragging < 0 && window.contains(x, y)) {
            dragging = 4;
        }
        // Stored even when nothing is grabbed, so the first move measures from this point.
        lastX = x;
        lastY = y;
    }

    public void touchMove(float x, float y) {
        if (dragging == 4) {
            // The step is clamped between the gaps to fillRect's edges, so the frame stops flush
            // at an edge instead of crossing it. Example: a left gap of -20 and a step of -50 give
            // dx = -20.
            float dx = Math.max(fillRect.left - window.left, Math.min(x - lastX, fillRect.right - window.right));
            float dy = Math.max(fillRect.top - window.top, Math.min(y - lastY, fillRect.bottom - window.bottom));
            window.offset(dx, dy);
        } else if (dragging >= 0) {
            resize(x, y);
        }
        // Updated after every event, even when nothing is grabbed, so each step is relative to the
        // previous one.
        lastX = x;
        lastY = y;
    }

    public void touchUp() {
        dragging = -1;
    }

    /**
     * Moves the dragged corner towards (x, y) with the opposite corner fixed.
     */
    private void resize(float x, float y) {
        // Corners 0 and 3 are on the left and 0 and 1 on top; the edges opposite the dragged
        // corner stay fixed.
        boolean left = dragging == 0 || dragging == 3;
        boolean top = dragging == 0 || dragging == 1;
        float fixedX = left ? window.right : window.left;
        float fixedY = top ? window.bottom : window.top;
        // Room is the distance from the fixed corner to the picture edge on the dragged side, the
        // most the frame may grow that way.
        float roomX = left ? fixedX - fillRect.left : fillRect.right - fixedX;
        float roomY = top ? fixedY - fillRect.top : fillRect.bottom - fixedY;
        // Size is the distance from the fixed corner to the finger, so a drag past the fixed
        // corner still gives a positive size and the frame stays on its original side.
        float width = clamp(Math.abs(fixedX - x), param.minWidth, Math.min(param.maxWidth, roomX));
        float height = clamp(Math.abs(fixedY - y), param.minHeight, Math.min(param.maxHeight, roomY));
        if (hasAspect()) {
            // With a ratio, width leads and height follows; if that height does not fit, height is
            // cut to the room and width is recomputed. Example: ratio 2:1, width 300 and roomY 100
            // give height 150, which is cut to 100, making width 200.
            height = width * param.aspectY / param.aspectX;
            if (height > roomY) {
                height = roomY;
                width = height * param.aspectX / param.aspectY;
            }
        }
        window.set(left ? fixedX - width : fixedX, top ? fixedY - height : fixedY,
                left ? fixedX : fixedX + width, top ? fixedY : fixedY + height);
    }

    private static float clamp(float value, float min, float max) {
        // When min exceeds max, max wins, so a small room overrides minWidth or minHeight.
        // Example: min 80 and max 60 give 60 for a value of 50 or of 200; min 80 and max 100 turn
        // 70 into 80.
        return Math.max(Math.min(min, max), Math.min(value, max));
    }
}
