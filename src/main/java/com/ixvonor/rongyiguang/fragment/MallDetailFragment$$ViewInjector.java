/*
 * Binds the views of MallDetailFragment's layout to its fields and attaches its click handlers,
 * then clears those fields again. inject looks up each id in source through the finder, casts the
 * view to the field's type and stores it on target. Several views also get an OnClickListener that
 * calls the matching fragment method. reset nulls every field inject set, and is reached through
 * ButterKnife.reset from the fragment's onDestroyView, after inject ran from onCreateView.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.OtherInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;

/**
 * Injector for MallDetailFragment: ButterKnife.inject and ButterKnife.reset on that fragment are
 * dispatched to these two methods.
 */
public class MallDetailFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.MallDetailFragment> {
  /**
   * findRequiredView fails when source has no view with the id, and the description string names
   * the field or method in that failure. Each cast throws ClassCastException if the layout
   * declares a different widget type for that id. target is final so the anonymous listeners can
   * capture it.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.MallDetailFragment target, Object source) {
    View view;
    // The single view local is reused for every lookup; each assignment overwrites it before the
    // next field is set.
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mPtrLayout'");
    target.mPtrLayout = (PullToRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.other_info_view, "field 'mOtherInfoView'");
    target.mOtherInfoView = (OtherInfoView) view;
    view = finder.findRequiredView(source, R.id.comment_view, "field 'mCommentView'");
    target.mCommentView = (CustomListView) view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'mIvFlag'");
    target.mIvFlag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = (TextView) view;
    // tv_address is both a field and a click target, so the same view gets a field assignment and
    // a listener.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'showMap'");
    target.mTvAddress = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view p0 is ignored; the listener only forwards to the fragment method,
          // which reads its own fields.
          target.showMap();
        }
      });
    // Same lookup as the others, cast and assigned in one statement without going through the view
    // local.
    target.mScrollView = (ScrollView) finder.findRequiredView(source, R.id.ScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_shop_info, "field 'mLayoutShopInfo'");
    target.mLayoutShopInfo = (LinearLayout) view;
    // Clicks on tv_shop_info call showMoreShopInfo, which toggles the panel bound to
    // mLayoutShopInfo above.
    view = finder.findRequiredView(source, R.id.tv_shop_info, "field 'mTvShopInfo' and method 'showMoreShopInfo'");
    target.mTvShopInfo = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.showMoreShopInfo();
        }
      });
    target.mTvShopTransport = (TextView) finder.findRequiredView(source, R.id.tv_shop_transport, "field 'mTvShopTransport'");
    view = finder.findRequiredView(source, R.id.tv_shop_time, "field 'mTvShopTime'");
    target.mTvShopTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'mTvShopPhone' and method 'callPhone'");
    target.mTvShopPhone = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.callPhone();
        }
      });
    target.mTvShopDescription = (TextView) finder.findRequiredView(source, R.id.tv_shop_description, "field 'mTvShopDescription'");
    view = finder.findRequiredView(source, R.id.tv_shop_park, "field 'mTvsShopPark'");
    target.mTvsShopPark = (TextView) view;
    view = finder.findRequiredView(source, R.id.slim_line, "field 'mSlimLine'");
    target.mSlimLine = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_park, "field 'mLayoutPark'");
    target.mLayoutPark = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_activities_date, "field 'mTvActivitiesDate'");
    target.mTvActivitiesDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_activities_title, "field 'mTvActivitiesTitle'");
    target.mTvActivitiesTitle = (TextView) view;
    // The whole activities layout is clickable, not just its date and title text views.
    view = finder.findRequiredView(source, R.id.layout_activities, "field 'mLayoutActivities' and method 'mallActivities'");
    target.mLayoutActivities = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.mallActivities();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shopping_guide, "field 'mTvShoppingGuide' and method 'onShoppingGuide'");
    target.mTvShoppingGuide = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onShoppingGuide();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_activity_state, "field 'mTvActivityState' and method 'onActivityState'");
    target.mTvActivityState = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onActivityState();
        }
      });
    // tv_shop_up is only needed for its click, so no field receives it and reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_shop_up, "method 'upShopInfo'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.upShopInfo();
        }
      });
  }

  /**
   * Clears each field that inject assigned, so the fragment keeps no view references once its view
   * is gone. The listeners set in inject stay on the views themselves and are not removed here.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.MallDetailFragment target) {
    target.mPtrLayout = null;
    target.mOtherInfoView = null;
    target.mCommentView = null;
    target.mIvPhoto = null;
    target.mIvLogo = null;
    target.mIvFlag = null;
    target.mTvName = null;
    target.mTvTag = null;
    target.mTvAddress = null;
    target.mScrollView = null;
    target.mTvInfo = null;
    target.mLayoutShopInfo = null;
    target.mTvShopInfo = null;
    target.mTvShopTransport = null;
    target.mTvShopTime = null;
    target.mTvShopPhone = null;
    target.mTvShopDescription = null;
    target.mTvsShopPark = null;
    target.mSlimLine = null;
    target.mLayoutPark = null;
    target.mTvActivitiesDate = null;
    target.mTvActivitiesTitle = null;
    target.mLayoutActivities = null;
    target.mTvShoppingGuide = null;
    target.mTvActivityState = null;
  }
}
