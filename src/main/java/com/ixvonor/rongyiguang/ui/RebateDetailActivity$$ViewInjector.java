/*
 * Binds the views of the rebate detail layout to the activity's package-private fields and wires
 * its two buttons. inject looks up each id in source through the Finder and, where a concrete type
 * is needed, checks the type with castView. It then gives the left and right buttons click
 * listeners that call back into the activity. reset clears every bound field, so the activity must
 * not touch those views after reset until inject runs again.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.astuetz.PagerSlidingTabStrip;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CustomViewPager;

/**
 * The bound type is T, so one injector serves RebateDetailActivity and any subclass of it.
 */
public class RebateDetailActivity$$ViewInjector<T extends RebateDetailActivity> implements Injector<T> {
  @Override
  public void inject(Finder finder, final T target, Object source) {
    // Holds the one view looked up for each button, so a single lookup serves both the field and
    // the click listener.
    View view;
    target.rebateValueView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_rebate_value, "field 'mTvRebateValue'"), R.id.text_rebate_value, "field 'mTvRebateValue'");
    target.shopNameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_shop_name, "field 'mTvShopName'"), R.id.text_shop_name, "field 'mTvShopName'");
    target.usefulTimeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_useful_time, "field 'mTvUsefulTime'"), R.id.text_useful_time, "field 'mTvUsefulTime'");
    target.instructionsView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_instructions, "field 'mTvInstructions'"), R.id.text_instructions, "field 'mTvInstructions'");
    target.recommendView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_recommend, "field 'mTvRecommend'"), R.id.text_recommend, "field 'mTvRecommend'");
    target.backgroundLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rebate_background, "field 'mRlBackground'"), R.id.ll_rebate_background, "field 'mRlBackground'");
    target.canUsedCommodityView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_can_used_commodity, "field 'mTvCanUsedCommodity'"), R.id.text_can_used_commodity, "field 'mTvCanUsedCommodity'");
    target.canUseLabelLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_can_use, "field 'mLlCanUse'"), R.id.ll_can_use, "field 'mLlCanUse'");
    target.tabStrip = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.viewPager = (CustomViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
    // The header, notify, empty, list and button containers are kept as plain View fields, so no
    // castView check is needed for them.
    target.headerView = (View) finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.interceptionLayout = (TouchInterceptionFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.interception, "field 'mInterceptionLayout'"), R.id.interception, "field 'mInterceptionLayout'");
    target.pagerWrapper = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.pager_wrapper, "field 'mPagerWrapper'"), R.id.pager_wrapper, "field 'mPagerWrapper'");
    target.notifyLayout = (View) finder.findRequiredView(source, R.id.ll_notify, "field 'mLlNotify'");
    target.flFixLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_fix, "field 'mFlFix'"), R.id.fl_fix, "field 'mFlFix'");
    target.emptyLayout = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.emptyTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_empty, "field 'mTvEmpty'"), R.id.text_empty, "field 'mTvEmpty'");
    target.listLayout = (View) finder.findRequiredView(source, R.id.fl_list, "field 'mFlList'");
    target.buttonLayout = (View) finder.findRequiredView(source, R.id.ll_button, "field 'mLlButton'");
    // Both buttons are bound twice from one lookup: once as a field, once as a click target whose
    // listener calls back into the target activity.
    view = (View) finder.findRequiredView(source, R.id.bt_left, "field 'mBtLeft' and method 'onLeft'");
    target.leftButton = (Button) finder.castView(view, R.id.bt_left, "field 'mBtLeft'");
    // The listener gets target, not the source view, so the click reaches openShoppingActivity on
    // the activity.
    view.setOnClickListener(new RebateDetailActivity$$ViewInjector$1(this, target));
    view = (View) finder.findRequiredView(source, R.id.bt_right, "field 'mBtRight' and method 'onRight'");
    target.rightButton = (Button) finder.castView(view, R.id.bt_right, "field 'mBtRight'");
    // The right button's listener calls openCouponActivity on the target activity.
    view.setOnClickListener(new RebateDetailActivity$$ViewInjector$2(this, target));
  }

  /**
   * Sets each field back to null so the activity no longer references its views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.rebateValueView = null;
    target.shopNameView = null;
    target.usefulTimeView = null;
    target.instructionsView = null;
    target.recommendView = null;
    target.backgroundLayout = null;
    target.canUsedCommodityView = null;
    target.canUseLabelLayout = null;
    target.tabStrip = null;
    target.viewPager = null;
    target.headerView = null;
    target.interceptionLayout = null;
    target.pagerWrapper = null;
    target.notifyLayout = null;
    target.flFixLayout = null;
    target.emptyLayout = null;
    target.emptyTextView = null;
    target.listLayout = null;
    target.buttonLayout = null;
    target.leftButton = null;
    target.rightButton = null;
  }
}
