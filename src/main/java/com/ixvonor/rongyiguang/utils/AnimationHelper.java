/*
 * Plays the R.anim.shake animation on a view, and does nothing when the view or context is null.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixvonor.rongyiguang.R;

public class AnimationHelper {

    public static void startShakeAnimation(View view, Context context) {
        if (view == null || context == null) return;
        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
        shake.setFillAfter(false);
        shake.setRepeatMode(Animation.REVERSE);
        // Six repeats give seven passes in all, with each repeat reversed. Because fillAfter is
        // false, the view ends in its original state.
        shake.setRepeatCount(6);
        view.startAnimation(shake);
    }
}
