/*
 * An ImageButton whose constructor replaces the background with an oval ShapeDrawable in one fixed
 * color and raises the button by 6 dp.
 */
package com.ixvonor.rongyiguang.view.floatactionbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Round, raised image button floating over the content.
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(Color.rgb(0xFF, 0x57, 0x51));
        setBackgroundDrawable(circle);
        // Converts dp to pixels: at density 3 the elevation is 18 pixels.
        setElevation(6 * getResources().getDisplayMetrics().density);
    }
}
