/*
 * Adds nothing of its own: both constructors pass straight to the library class, so its attributes
 * and behaviour apply unchanged.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of com.astuetz (materialtabstrip), under the name the app's layouts use.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
