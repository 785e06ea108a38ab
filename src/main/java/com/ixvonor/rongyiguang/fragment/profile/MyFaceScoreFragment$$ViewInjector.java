/*
 * Binds the face score fragment's views to its fields and wires one click handler, using
 * ButterKnife's Finder. inject looks up each required view by id in the given source, casts it to
 * the field's type and assigns it. For the score rule text it also attaches a click listener that
 * calls the fragment's openScoreRules. reset nulls the same eight fields so the fragment holds no
 * views after they are torn down. The quoted strings only describe each binding in the error
 * raised when a required view is missing, and they need not match the field names.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.astuetz.PagerSlidingTabStrip;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CustomViewPager;

public class MyFaceScoreFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.profile.MyFaceScoreFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.viewPager = (CustomViewPager) finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_face_score, "field 'mTvFaceScore'");
    target.tvFaceScore = (TextView) finder.castView(view, R.id.tv_face_score, "field 'mTvFaceScore'");
    // The rule text view is bound and also clickable. DebouncingOnClickListener ignores a second
    // click that arrives right after the first, so a double tap opens the rules page once.
    view = finder.findRequiredView(source, R.id.tv_score_rule, "field 'mTvScoreRule' and method 'gotoScoreRules'");
    target.tvScoreRule = (TextView) finder.castView(view, R.id.tv_score_rule, "field 'mTvScoreRule'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.openScoreRules();
        }
      });
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.tabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.header = (FrameLayout) finder.castView(view, R.id.header, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.pager_wrapper, "field 'mPagerWrapper'");
    target.pagerWrapper = (FrameLayout) finder.castView(view, R.id.pager_wrapper, "field 'mPagerWrapper'");
    view = finder.findRequiredView(source, R.id.rl_brand_header, "field 'mRlBrandHeader'");
    target.rlBrandHeader = (RelativeLayout) finder.castView(view, R.id.rl_brand_header, "field 'mRlBrandHeader'");
    view = finder.findRequiredView(source, R.id.interception_layout, "field 'mInterceptionLayout'");
    target.interceptionLayout = (TouchInterceptionFrameLayout) finder.castView(view, R.id.interception_layout, "field 'mInterceptionLayout'");
  }

  /**
   * Must clear every field that inject assigns, so a field added there needs a matching line here.
   */
  @Override public void reset(T target) {
    target.viewPager = null;
    target.tvFaceScore = null;
    target.tvScoreRule = null;
    target.tabStrip = null;
    target.header = null;
    target.pagerWrapper = null;
    target.rlBrandHeader = null;
    target.interceptionLayout = null;
  }
}
