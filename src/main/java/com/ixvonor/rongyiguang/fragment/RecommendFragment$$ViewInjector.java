/*
 * Binds the six view fields of RecommendFragment to views looked up by id in the inflated layout,
 * and clears them again. ButterKnife.inject in the fragment's onCreateView leads to inject; reset
 * undoes it.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CustomViewPager;

public class RecommendFragment$$ViewInjector implements ButterKnife.Injector<RecommendFragment> {
  /**
   * Looks up each id in source through the finder, which reports a missing view using the given
   * field description. The view is then cast to the field's type and stored, so a view of another
   * type fails at the cast.
   */
  @Override public void inject(ButterKnife.Finder finder, RecommendFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_weather, "field 'mIvWeather'");
    target.mIvWeather = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_temperature, "field 'mTvTemperature'");
    target.mTvTemperature = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_other, "field 'mTvOther'");
    target.mTvOther = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_weather, "field 'mLlWeather'");
    target.mLlWeather = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (CustomViewPager) view;
  }

  /**
   * Nulls every injected field so the target stops referencing the views.
   */
  @Override public void reset(RecommendFragment target) {
    target.mIvWeather = null;
    target.mTvTemperature = null;
    target.mTvOther = null;
    target.mLlWeather = null;
    target.mTabs = null;
    target.mViewPager = null;
  }
}
