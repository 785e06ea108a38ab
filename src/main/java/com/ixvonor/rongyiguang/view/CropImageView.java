/*
 * Shows a bitmap scaled to fit the view and centred, with a movable crop frame, dimmed
 * surroundings and handle images, and cuts the framed area out into a new bitmap. Callers pass in
 * a bitmap and CropParam limits through setBitmap. Layout waits until onDraw, where initCropWindow
 * works out scale, offset and the frame once the view has a size. Touches go through
 * TouchEventDetector back into onDown, onMove and onUp, which move the frame. rotateImage,
 * cropImage and reset rotate or replace the held bitmap and mark layout as pending.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.crop.CropWindow;
import com.ixvonor.rongyiguang.crop.RotateBitmap;
import com.ixvonor.rongyiguang.crop.TouchEventDetector;
import com.ixvonor.rongyiguang.ui.CropImageActivity;

/**
 * 说明:截图view控件
 *
 */
public class CropImageView extends View implements TouchEventDetector.TouchEventListener {

    /**
     * Semi-transparent gray fill (alpha 125 of 255) laid over the area outside the crop frame.
     */
    private Paint overlayPaint;

    /**
     * Yellow 3-pixel stroke for the frame outline; onDraw also passes it as the paint when drawing
     * the bitmap.
     */
    private Paint borderPaint;

    //コントロール描画用
    private Drawable[] handleDrawables;

    //ビットマップを描画するmatrix
    private Matrix imageMatrix = new Matrix();

    /**
     * Current image plus its rotation; replaced by loadBitmap and cropImage, and null until
     * setBitmap is called.
     */
    private RotateBitmap rotateBitmap;

    //コントロール表示フレーム
    private CropWindow cropWindow;

    /**
     * True when scale, imageMatrix and cropWindow must be recomputed from the current view size on
     * the next onDraw.
     */
    private boolean layoutPending = true;

    // ビットマップの表示倍率
    private float scale = 1;

    /**
     * Bitmap as first passed to setBitmap; kept so reset can return to it, and loadBitmap and
     * cropImage skip recycling it.
     */
    private Bitmap sourceBitmap;

    private TouchEventDetector touchDetector = new TouchEventDetector();

    /**
     * Crop limits in bitmap pixels; initCropWindow copies them scaled to screen pixels.
     */
    private CropImageActivity.CropParam cropParam;

    public CropImageView(Context context) {
        super(context);
        initPaints();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Frees the working and source bitmaps and clears their fields; each is skipped when its
     * bitmap is already recycled.
     */
    public void destroy() {
        if (rotateBitmap != null && !rotateBitmap.getBitmap().isRecycled()) {
            rotateBitmap.recycle();
            rotateBitmap = null;
        }
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

    }

    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3.0f);
        borderPaint.setColor(Color.YELLOW);

        overlayPaint = new Paint();
        overlayPaint.setAntiAlias(true);
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setARGB(125, 50, 50, 50);
        overlayPaint.setStrokeWidth(1);

        Resources res = getResources();
        handleDrawables = new Drawable[4];
        // Handles 0 and 2 use crop_handle_a and handles 1 and 3 use crop_handle_b; drawHandles
        // pairs these by index with CropWindow's handle points.
        for (int i = 0; i < 4; i++) {
            handleDrawables[i] = i == 0 || i == 2
                    ? res.getDrawable(R.drawable.crop_handle_a)
                    : res.getDrawable(R.drawable.crop_handle_b);
        }
    }

    public void setBitmap(Bitmap bmp, CropImageActivity.CropParam cropParam) {
        setBitmap(bmp, 0, cropParam);
    }

    /**
     * angle sets the starting rotation of the shown image.
     */
    public void setBitmap(Bitmap bmp, int angle, CropImageActivity.CropParam cropParam) {
        this.cropParam = cropParam;
        this.sourceBitmap = bmp;
        loadBitmap(bmp, angle);
    }

    /**
     * Returns the held bitmap without its rotation matrix applied: the source before any crop, the
     * cropped result after cropImage.
     */
    public Bitmap getCropBitmap() {
        return rotateBitmap != null ? rotateBitmap.getBitmap() : null;
    }

    public void rotateImage() {
        if (rotateBitmap != null) {
            // Each call adds 90 degrees; the frame is rebuilt for the new orientation on the next
            // draw.
            rotateBitmap.setRotation(rotateBitmap.getRotation() + 90);
            layoutPending = true;
            invalidate();
        }
    }

    public void cropImage() {
        if (rotateBitmap == null) {
            return;
        }

        // Dividing by scale turns the on-screen frame size back into bitmap pixels; for example, a
        // 540-pixel-wide frame at scale 0.54 gives a 1000-pixel-wide result.
        float cropWidth = cropWindow.width() / scale;
        float cropHeight = cropWindow.height() / scale;
        Rect cropRect = cropWindow.getScaledRect(scale);
        RectF cropRectF = new RectF(cropRect);
        RectF destRect = new RectF(0, 0, cropWidth, cropHeight);

        Matrix matrix = new Matrix();
        // Maps the crop rectangle onto the output's origin; preConcat makes the rotation apply
        // first, so the crop is taken from the rotated image.
        matrix.setRectToRect(cropRectF, destRect, Matrix.ScaleToFit.FILL);
        matrix.preConcat(rotateBitmap.getRotateMatrix());

        // Sizes are truncated to whole pixels, and RGB_565 keeps no alpha channel.
        Bitmap bmp = Bitmap.createBitmap((int) cropWidth, (int) cropHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(rotateBitmap.getBitmap(), matrix, null);
        if (rotateBitmap != null &&
                rotateBitmap.getBitmap() != sourceBitmap) {
            rotateBitmap.recycle();
        }
        // The cropped bitmap already has the rotation baked in, so it starts at angle 0 and is
        // laid out again on the next draw.
        rotateBitmap = new RotateBitmap(bmp, 0);
        layoutPending = true;
    }

    public void reset() {
        if (rotateBitmap != null) {
            // Drops every crop and rotation by reloading the source at angle 0.
            loadBitmap(sourceBitmap, 0);
        }
    }

    private void loadBitmap(Bitmap bmp, int angle) {
        // The outgoing bitmap is recycled unless it is the source, which must stay alive for
        // reset.
        if (rotateBitmap != null && rotateBitmap.getBitmap() != sourceBitmap) {
            rotateBitmap.recycle();
        }
        rotateBitmap = new RotateBitmap(bmp, angle);
        layoutPending = true;
        invalidate();
    }

    private void initCropWindow(RotateBitmap bitmap) {
        // Fit-inside scale: a 1080x1920 view and a 2000x1000 bitmap give min(0.54, 1.92) = 0.54,
        // dx = 0 and dy = (1920 - 540) / 2 = 690, so the image fills the width and is centred
        // vertically.
        scale = Math.min(
                getWidth() / (float) bitmap.getWidth(),
                getHeight() / (float) bitmap.getHeight()
        );

        float dx = (getWidth() - (scale * bitmap.getWidth())) / 2;
        float dy = (getHeight() - (scale * bitmap.getHeight())) / 2;

        // Order matters: rotate first, then scale, then shift to the centred position.
        imageMatrix.reset();
        imageMatrix.postConcat(bitmap.getRotateMatrix());
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(dx, dy);

        //画像をすべて含む四隅座標
        RectF fillRect = new RectF(
                dx,
                dy,
                dx + bitmap.getWidth() * scale,
                dy + bitmap.getHeight() * scale
        );

        //表示しているビットマップサイズに基づいて、CropParamを更新
        CropImageActivity.CropParam param = new CropImageActivity.CropParam();
        param.aspectX = cropParam.aspectX;
        param.aspectY = cropParam.aspectY;
        // Limits are scaled to screen pixels because the frame lives in view coordinates; a
        // minWidth of 200 at scale 0.54 becomes 108.
        param.minWidth = (int) (cropParam.minWidth * scale);
        param.minHeight = (int) (cropParam.minHeight * scale);
        param.maxWidth = (int) (cropParam.maxWidth * scale);
        param.maxHeight = (int) (cropParam.maxHeight * scale);

        cropWindow = new CropWindow(fillRect, param);
        // Touch callbacks are wired here, once a crop window exists for them to move.
        touchDetector.setTouchEventListener(this);
    }

    private void drawOverlay(Canvas canvas) {
        RectF[] rects = cropWindow.getOutsideRects();
        for (RectF rect : rects) {
            canvas.drawRect(rect, overlayPaint);
        }
    }

    private void drawHandles(Canvas canvas) {
        Point[] points = cropWindow.getHandlePoints();
        for (int i = 0; i < points.length; i++) {
            Drawable drawable = handleDrawables[i];
            // Each handle is drawn as a 20x20 square centred on its point.
            drawable.setBounds(points[i].x - 10, points[i].y - 10, points[i].x + 10, points[i].y + 10);
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        if (rotateBitmap != null) {
            // Layout waits until drawing, when the view's width and height are known.
            if (layoutPending) {
                initCropWindow(rotateBitmap);
                layoutPending = false;
            }

            canvas.drawBitmap(rotateBitmap.getBitmap(), imageMatrix, borderPaint);
            canvas.drawRect(cropWindow.getWindowRect(), borderPaint);
            drawOverlay(canvas);
            drawHandles(canvas);
        }
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap the event is consumed and nothing happens.
        return rotateBitmap != null ? touchDetector.onTouchEvent(event) : true;
    }

    @Override
    public void onMove(float x1, float y1, float x2, float y2) {
        // Only the current point (x2, y2) moves the frame.
        cropWindow.touchMove(x2, y2);
        invalidate();
    }

    @Override
    public void onDown(float x, float y) {
        cropWindow.touchDown(x, y);
    }

    @Override
    public void onUp(float x, float y) {
        cropWindow.touchUp();
    }
}
