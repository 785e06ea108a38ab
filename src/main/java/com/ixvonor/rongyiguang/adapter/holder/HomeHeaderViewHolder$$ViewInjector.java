/*
 * Binds the four views of the home header layout into HomeHeaderViewHolder fields when
 * ButterKnife.inject runs, and clears them again in reset.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class HomeHeaderViewHolder$$ViewInjector<T extends HomeHeaderViewHolder> implements
        Injector<T> {

    @Override public void inject(Finder finder, final T target, Object source) {
        // Each lookup throws if the id is absent from source; the quoted string only names the
        // field in that error.
        target.flContainer = finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'"), R.id.fl_container, "field 'mFlContainer'");
        target.maskImage = finder.castView((View) finder.findRequiredView(source, R.id.img_mask, "field 'mImgMask'"), R.id.img_mask, "field 'mImgMask'");
        target.bannerView = finder.castView((View) finder.findRequiredView(source, R.id.banner_view, "field 'mBannerView'"), R.id.banner_view, "field 'mBannerView'");
        // The hot headline holder looks up iv_hot_spot again on the same item view, so both
        // holders' hotLineView fields hold one view.
        target.hotLineView = finder.castView((View) finder.findRequiredView(source, R.id.iv_hot_spot, "field 'mIvHotSpot'"), R.id.iv_hot_spot, "field 'mIvHotSpot'");
    }

    @Override public void reset(T target) {
        target.flContainer = null;
        target.maskImage = null;
        target.bannerView = null;
        target.hotLineView = null;
    }
}
