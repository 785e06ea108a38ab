/*
 * Hides the fragment's cart badge text once the animation it listens to ends, so the badge stays
 * visible only while that animation runs; start and repeat events are ignored.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;
import android.view.animation.Animation;

class CartBadgeAnimationListener implements Animation.AnimationListener {
    private final CommodityDetailFragment detailFragment;

    CartBadgeAnimationListener(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        detailFragment.cartBadgeText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
