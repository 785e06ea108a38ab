/*
 * Click handler attached to each pager image. It reads the adapter's listener at click time, so
 * taps do nothing while it is null, and a listener set later works without rebuilding pages.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

class ImageViewPagerAdapter$1 implements View.OnClickListener {
    final ImageViewPagerAdapter adapter;

    ImageViewPagerAdapter$1(ImageViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onImageClick();
        }

    }
}
