/*
 * Binds the buyer detail screen's views into the target's fields, wires two click handlers, and
 * clears those fields again later. inject looks up each required view in source through the
 * finder, casts it to the field's type and assigns it to the target. The follow button's view is
 * both stored and given a click listener that calls toggleAttention; the chat view only gets a
 * listener that calls chatToBuyer. reset nulls every field that inject assigned, so inject must
 * run before any target code reads these fields.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BuyerDetailActivity$$ViewInjector<T extends BuyerDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if the id is absent from source, and the quoted text names the member
   * in that error. A layout missing any of these views therefore fails here, at bind time, instead
   * of later with a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361954, "field 'mViewPager'");
    target.viewPager = finder.castView(view, 2131361954, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131361966, "field 'mIvAvatar'");
    target.avatarView = finder.castView(view, 2131361966, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131361947, "field 'mTvUserName'");
    target.userNameView = finder.castView(view, 2131361947, "field 'mTvUserName'");
    view = finder.findRequiredView(source, 2131361967, "field 'mRbStar'");
    target.ratingBar = finder.castView(view, 2131361967, "field 'mRbStar'");
    view = finder.findRequiredView(source, 2131361961, "field 'mTvCollectionCount'");
    target.collectionCountView = finder.castView(view, 2131361961, "field 'mTvCollectionCount'");
    view = finder.findRequiredView(source, 2131361968, "field 'mTvLiveCount'");
    target.liveCountView = finder.castView(view, 2131361968, "field 'mTvLiveCount'");
    view = finder.findRequiredView(source, 2131361969, "field 'mTvCommodityCount'");
    target.commodityCountView = finder.castView(view, 2131361969, "field 'mTvCommodityCount'");
    view = finder.findRequiredView(source, 2131361970, "field 'mTvCommodityDescription'");
    target.descriptionView = finder.castView(view, 2131361970, "field 'mTvCommodityDescription'");
    view = finder.findRequiredView(source, 2131361956, "field 'mRlBrandHeader'");
    target.brandHeader = finder.castView(view, 2131361956, "field 'mRlBrandHeader'");
    view = finder.findRequiredView(source, 2131361964, "field 'mTabs'");
    target.tabs = finder.castView(view, 2131361964, "field 'mTabs'");
    view = finder.findRequiredView(source, 2131361952, "field 'mInterceptionLayout'");
    target.interceptionLayout = finder.castView(view, 2131361952, "field 'mInterceptionLayout'");
    view = finder.findRequiredView(source, 2131361951, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, 2131361951, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, 2131361971, "field 'mIvAddAttention' and method 'attentionBuyer'");
    target.attentionButton = finder.castView(view, 2131361971, "field 'mIvAddAttention'");
    // A DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap fires toggleAttention once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.toggleAttention();
        }
      });
    // The chat view is not kept in a field. Only its listener, which calls chatToBuyer, holds onto
    // the target.
    view = finder.findRequiredView(source, 2131361972, "method 'chatToBuyer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.chatToBuyer();
        }
      });
  }

  /**
   * Nulls the same thirteen fields that inject set, so the target keeps no view references after
   * reset. The two click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.viewPager = null;
    target.avatarView = null;
    target.userNameView = null;
    target.ratingBar = null;
    target.collectionCountView = null;
    target.liveCountView = null;
    target.commodityCountView = null;
    target.descriptionView = null;
    target.brandHeader = null;
    target.tabs = null;
    target.interceptionLayout = null;
    target.mDrawerLayout = null;
    target.attentionButton = null;
  }
}
