/*
 * Binds the guide screen's pager and its three indicator dots into a GuideFragment, and clears
 * them again. Call inject on the inflated layout before the fields are used; reset nulls every
 * field that inject set.
 */
package com.ixvonor.rongyiguang.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class GuideFragment$$ViewInjector implements ButterKnife.Injector<GuideFragment> {
  @Override public void inject(ButterKnife.Finder finder, final GuideFragment target, Object source) {
    View view;
    // The quoted description names the field, so an id missing from the layout is reported at
    // injection time rather than as a later null.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.iv_point_1, "field 'mIvPoint1'");
    target.mIvPoint1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_point_2, "field 'mIvPoint2'");
    target.mIvPoint2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_point_3, "field 'mIvPoint3'");
    target.mIvPoint3 = (ImageView) view;
  }

  @Override public void reset(GuideFragment target) {
    target.mViewPager = null;
    target.mIvPoint1 = null;
    target.mIvPoint2 = null;
    target.mIvPoint3 = null;
  }
}
