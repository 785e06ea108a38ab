/*
 * Relays page selections from the image pager to the fragment's image indicator, skipping them
 * while the indicator is null. Scroll progress and scroll state changes are ignored.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final CommodityDetailFragment detailFragment;

    PageChangeListener(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    // Forwards the page change to the image indicator.
    @Override
    public void onPageSelected(int position) {
        if (detailFragment.imageIndicator != null) {
            detailFragment.imageIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
