/*
 * Draws count dots spaced four radii apart in a centred row. initIndicator sets the count and
 * position; onPageSelected moves the highlight and redraws.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, centred in the view; the dot of the current page is filled white,
 * the others are grey.
 */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int position;

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initIndicator(int count, int position) {
        this.count = count;
        onPageSelected(position);
    }

    public void onPageSelected(int position) {
        // Any raw page number is accepted. With count 3, position 3001 highlights dot 1, and with
        // count 0 the position is 0.
        this.position = count > 0 ? position % count : 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 3 * getResources().getDisplayMetrics().density;
        // The radius is 3dp in pixels and dot centres are 12dp apart, leaving a gap of two radii
        // between dots.
        float step = radius * 4;
        // This centres the row. With width 300px, density 1 and three dots, x = (300 − 24) / 2 =
        // 138, giving centres at 138, 150 and 162.
        float x = (getWidth() - step * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == position ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * step, y, radius, paint);
        }
    }
}
