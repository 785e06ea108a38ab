/*
 * Binds a HomeBannerItemViewHolder by finding its auto-scrolling pager and circle indicator by id
 * and casting them into the holder's fields. findRequiredView raises an error when an id is absent
 * from the layout, and reset sets both fields back to null.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.view.CircleIndicator;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;

public class HomeBannerItemViewHolder$$ViewInjector<T extends HomeBannerItemViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder,
                       T target, Object source) {
        target.viewPager = ((AutoScrollViewPager) finder.castView((View) finder.findRequiredView(source, 2131361954, "field 'mViewPager'"), 2131361954, "field 'mViewPager'"));
        target.ciImg = ((CircleIndicator) finder.castView((View) finder.findRequiredView(source, 2131362033, "field 'mCiImg'"), 2131362033, "field 'mCiImg'"));
    }

    @Override
    public void reset(T target) {
        target.viewPager = null;
        target.ciImg = null;
    }
}
