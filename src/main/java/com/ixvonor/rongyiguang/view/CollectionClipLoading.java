/*
 * A CustomClipLoading that sets its background and clip picture from resources, and fills or
 * empties the clip through animateLevel.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The collect mark: its picture fills up over its background when collecting and empties when
 * collecting is cancelled.
 */
public class CollectionClipLoading extends CustomClipLoading {

    public CollectionClipLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundDrawableId(int resId) {
        setBackgroundResource(resId);
    }

    public void setSrc(int resId) {
        setClipSource(getResources().getDrawable(resId));
    }

    public void startCollect() {
        // Drawable levels run from 0 to 10000, so this goes from empty to full. startCancelCollect
        // runs the same range in reverse.
        animateLevel(0, 10000, false);
    }

    public void startCancelCollect() {
        animateLevel(10000, 0, false);
    }
}
