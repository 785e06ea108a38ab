/*
 * Subclasses the autopager AutoScrollViewPager without changes, so code that imports it from this
 * package gets the same pager.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same auto-scrolling pager, under the name its older users import.
 */
public class AutoScrollViewPager extends com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager {

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
