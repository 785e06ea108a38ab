/*
 * Binds the shop detail fragment's widgets and click handlers from a view source, and clears them
 * again. inject looks up each id through the Finder, casts the view to the field's declared type
 * and stores it on the target. For ids tied to a handler, it also sets a click listener that calls
 * the fragment method. reset nulls every stored field and is reached through ButterKnife.reset in
 * the fragment's onDestroyView. Two ids, tv_shop_mall and tv_shop_up, get only a listener, so
 * reset has nothing to clear for them.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

/**
 * The type argument ties this injector to ShopDetailFragment. ButterKnife.inject and
 * ButterKnife.reset called on that fragment dispatch here.
 */
public class ShopDetailFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.ShopDetailFragment> {
  /**
   * source is whatever object the Finder searches. The fragment passes the root container of its
   * PullToZoomScrollView, so every id below must sit inside that container.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.ShopDetailFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error. A layout missing any of these ids therefore fails at binding time, not later through
    // a null field.
    view = finder.findRequiredView(source, R.id.activities_view, "field 'mActivitiesView'");
    // The cast must match the view class used in the layout. Any other class raises
    // ClassCastException here.
    target.mActivitiesView = (com.ixvonor.rongyiguang.view.CustomListView) view;
    view = finder.findRequiredView(source, R.id.other_info_view, "field 'mOtherInfoView'");
    target.mOtherInfoView = (com.ixvonor.rongyiguang.view.OtherInfoView) view;
    view = finder.findRequiredView(source, R.id.comment_view, "field 'mCommentView'");
    target.mCommentView = (com.ixvonor.rongyiguang.view.CustomListView) view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (com.ixvonor.rongyiguang.view.AutoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'mIvFlag'");
    target.mIvFlag = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'showMap'");
    target.mTvAddress = (android.widget.TextView) view;
    // The listener captures target, which is why the parameter is final. A tap on the address runs
    // showMap even before shop data arrives, and showMap itself returns early while the detail is
    // null.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.showMap();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_all_coupon, "field 'mTvAllCoupon'");
    target.mTvAllCoupon = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_check_all_coupon, "field 'mLlCheckAllCoupon' and method 'onShowAllCoupon'");
    target.mLlCheckAllCoupon = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onShowAllCoupon();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shop_brand, "field 'mTvShopBrand' and method 'onShowCityShop'");
    target.mTvShopBrand = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onShowCityShop();
        }
      });
    view = finder.findRequiredView(source, R.id.production_view, "field 'mProductionView'");
    target.mProductionView = (com.ixvonor.rongyiguang.view.CustomGridView) view;
    view = finder.findRequiredView(source, R.id.brand_view, "field 'mBrandView'");
    target.mBrandView = (com.ixvonor.rongyiguang.view.CustomGridView) view;
    view = finder.findRequiredView(source, R.id.iv_distance, "field 'mIvDistance'");
    target.mIvDistance = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_glass, "field 'mIvGlass'");
    target.mIvGlass = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_own_mall_name, "field 'mTvOwnMallName'");
    target.mTvOwnMallName = (android.widget.TextView) view;
    // layout_own_mall and tv_shop_mall both route to onShowMall, so either tap opens the same mall
    // page.
    view = finder.findRequiredView(source, R.id.layout_own_mall, "field 'mLayoutOwnMall' and method 'onShowMall'");
    target.mLayoutOwnMall = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onShowMall();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.hsv_brand, "field 'mHsvBrand'");
    target.mHsvBrand = (android.widget.HorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.layout_shop_info, "field 'mLayoutShopInfo'");
    target.mLayoutShopInfo = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_shop_info, "field 'mTvShopInfo' and method 'showMoreShopInfo'");
    target.mTvShopInfo = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.showMoreShopInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shop_transport, "field 'mTvShopTransport'");
    target.mTvShopTransport = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_time, "field 'mTvShopTime'");
    target.mTvShopTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'mTvShopPhone' and method 'callPhone'");
    target.mTvShopPhone = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.callPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shop_description, "field 'mTvShopDescription'");
    target.mTvShopDescription = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_preference_brand, "field 'mLayoutPreferenceBrand'");
    target.mLayoutPreferenceBrand = (android.widget.LinearLayout) view;
    // Bound for its click only. No field receives this view, which is why reset has no matching
    // line for it or for tv_shop_up.
    view = finder.findRequiredView(source, R.id.tv_shop_mall, "method 'onShowMall'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onShowMall();
        }
      });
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
   * Nulls the fields set by inject so the fragment holds no widgets after its view is gone. The
   * click listeners stay on the views themselves and are not removed here.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.ShopDetailFragment target) {
    target.mActivitiesView = null;
    target.mOtherInfoView = null;
    target.mCommentView = null;
    target.mViewPager = null;
    target.mIvLogo = null;
    target.mIvFlag = null;
    target.mTvName = null;
    target.mTvTag = null;
    target.mTvAddress = null;
    target.mTvAllCoupon = null;
    target.mLlCheckAllCoupon = null;
    target.mTvShopBrand = null;
    target.mProductionView = null;
    target.mBrandView = null;
    target.mIvDistance = null;
    target.mIvGlass = null;
    target.mTvOwnMallName = null;
    target.mLayoutOwnMall = null;
    target.mTvInfo = null;
    target.mHsvBrand = null;
    target.mLayoutShopInfo = null;
    target.mTvShopInfo = null;
    target.mTvShopTransport = null;
    target.mTvShopTime = null;
    target.mTvShopPhone = null;
    target.mTvShopDescription = null;
    target.mLayoutPreferenceBrand = null;
  }
}
