/*
 * Draws a 0–100 progress as a grey 270° track with a coloured arc over it and the percentage text
 * in the centre. setProgress clamps the value and asks for a redraw; onDraw sizes everything from
 * the smaller side of the view.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress from 0 to 100 drawn as an open ring (270 degrees) with the percentage in its middle.
 */
public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // A value of 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 4 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight());
        // Insetting by the stroke width keeps the thick stroke inside the square. Using the
        // smaller side keeps the ring round in a non-square view.
        oval.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        // Drawing starts at 135° (lower left) and sweeps 270° clockwise to 45°, leaving the gap at
        // the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.rgb(0xFF, 0x57, 0x51));
        // At 50% the sweep is 270 × 50 / 100 = 135°.
        canvas.drawArc(oval, 135, 270 * progress / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 5);
        // Adding a third of the text size to the baseline centres the digits vertically.
        canvas.drawText(progress + "%", size / 2, size / 2 + paint.getTextSize() / 3, paint);
    }
}
