/*
 * Binds ShopDetailFragment's views and click handlers through ButterKnife. inject looks up each
 * required view by id in the given source, casts it into the matching fragment field, and gives
 * clickable views a DebouncingOnClickListener that forwards to a fragment method. reset nulls
 * every field that inject assigned, so the fragment stops holding views once they are gone. inject
 * must run before the fragment touches any of these fields. ShopDetailFragment.onDestroyView
 * triggers reset through ButterKnife.reset, which is why several fragment methods null-check
 * views.
 */
package com.ixvonor.rongyiguang.fragment.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShopDetailFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.shop.ShopDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so an id missing from source fails at once instead of
   * leaving a null field. The quoted text only labels the failure, and its field names differ from
   * the target fields actually assigned. castView then casts to the declared field type, so a
   * layout view of a different class also fails here with that label.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362211, "field 'mCommentView'");
    target.commentsView = finder.castView(view, 2131362211, "field 'mCommentView'");
    view = finder.findRequiredView(source, 2131362429, "field 'mRecommendShopMallView'");
    target.recommendMallView = finder.castView(view, 2131362429, "field 'mRecommendShopMallView'");
    view = finder.findRequiredView(source, 2131362426, "field 'mShopInfoView'");
    target.shopInfoView = finder.castView(view, 2131362426, "field 'mShopInfoView'");
    view = finder.findRequiredView(source, 2131362423, "field 'mShopMallBaseInfoView'");
    target.mallBaseInfoView = finder.castView(view, 2131362423, "field 'mShopMallBaseInfoView'");
    view = finder.findRequiredView(source, 2131361954, "field 'mViewPager'");
    target.viewPager = finder.castView(view, 2131361954, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131362119, "field 'mSwipeContainer'");
    target.swipeRefresh = finder.castView(view, 2131362119, "field 'mSwipeContainer'");
    view = finder.findRequiredView(source, 2131362036, "field 'mFlHeader'");
    target.headerLayout = finder.castView(view, 2131362036, "field 'mFlHeader'");
    // This one view is both stored in mallText and made clickable. The click runs openMall, which
    // does nothing until the shop detail has loaded and carries a mall id.
    view = finder.findRequiredView(source, 2131362509, "field 'mTvShopMall' and method 'onMallDetail'");
    target.mallText = finder.castView(view, 2131362509, "field 'mTvShopMall'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicking, so
    // a fast double tap starts only one action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openMall();
        }
      });
    view = finder.findRequiredView(source, 2131362729, "field 'mTvShopBrand' and method 'onCityShops'");
    target.brandText = finder.castView(view, 2131362729, "field 'mTvShopBrand'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openBrandShops();
        }
      });
    view = finder.findRequiredView(source, 2131362427, "field 'mShopProductInfoView'");
    target.productInfoView = finder.castView(view, 2131362427, "field 'mShopProductInfoView'");
    view = finder.findRequiredView(source, 2131361959, "field 'mIvLogo'");
    target.logoImage = finder.castView(view, 2131361959, "field 'mIvLogo'");
    view = finder.findRequiredView(source, 2131361960, "field 'mTvName'");
    target.nameText = finder.castView(view, 2131361960, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131361961, "field 'mTvCollectionCount'");
    target.collectionCountText = finder.castView(view, 2131361961, "field 'mTvCollectionCount'");
    // This text and the icon bound below both call collect. Tapping either label or icon sends the
    // same toggle request.
    view = finder.findRequiredView(source, 2131361963, "field 'mTvCollection' and method 'collection'");
    target.collectionText = finder.castView(view, 2131361963, "field 'mTvCollection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.collect();
        }
      });
    view = finder.findRequiredView(source, 2131362428, "field 'mShopMallCouponView'");
    target.couponView = finder.castView(view, 2131362428, "field 'mShopMallCouponView'");
    view = finder.findRequiredView(source, 2131362425, "field 'mTvAnnouncement'");
    target.announcementText = finder.castView(view, 2131362425, "field 'mTvAnnouncement'");
    view = finder.findRequiredView(source, 2131362424, "field 'mCvShopNotice'");
    target.noticeCard = finder.castView(view, 2131362424, "field 'mCvShopNotice'");
    view = finder.findRequiredView(source, 2131361962, "field 'mIvCollection' and method 'collection'");
    target.collectionView = finder.castView(view, 2131361962, "field 'mIvCollection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.collect();
        }
      });
    view = finder.findRequiredView(source, 2131361967, "field 'mRbStar'");
    target.ratingBar = finder.castView(view, 2131361967, "field 'mRbStar'");
    view = finder.findRequiredView(source, 2131362186, "field 'mTvNoticeContent'");
    target.noticeContentText = finder.castView(view, 2131362186, "field 'mTvNoticeContent'");
    view = finder.findRequiredView(source, 2131361942, "field 'mTvNoticeDate'");
    target.noticeDateText = finder.castView(view, 2131361942, "field 'mTvNoticeDate'");
    view = finder.findRequiredView(source, 2131362748, "field 'mLlLayout'");
    target.noticePicLayout = finder.castView(view, 2131362748, "field 'mLlLayout'");
    view = finder.findRequiredView(source, 2131362749, "field 'mTvNoticeTime'");
    target.noticeTimeText = finder.castView(view, 2131362749, "field 'mTvNoticeTime'");
    // Tapping the praise count runs onPraiseClick, which requires login and acts on the fragment's
    // current notice.
    view = finder.findRequiredView(source, 2131362750, "field 'mTvPraise' and method 'onPraiseOrCancel'");
    target.praiseText = finder.castView(view, 2131362750, "field 'mTvPraise'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPraiseClick();
        }
      });
    // Kept as a plain View with no cast, because the fragment only changes its visibility and
    // listens for clicks.
    view = finder.findRequiredView(source, 2131362745, "field 'mCvShopNoticeList' and method 'onNoticeListMore'");
    target.noticeListMoreView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openNoticeList();
        }
      });
    // Not stored in any field. The click view p0 is passed through to onAsk, which ignores it and
    // starts the chat flow.
    view = finder.findRequiredView(source, 2131362751, "method 'onAsk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAsk(p0);
        }
      });
    // A second view that also opens the notice list, so the card and this control behave the same
    // way.
    view = finder.findRequiredView(source, 2131362746, "method 'onNoticeListMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openNoticeList();
        }
      });
  }

  /**
   * Clears exactly the 25 fields that inject assigned. The click listeners stay on the views,
   * which are discarded along with the view hierarchy.
   */
  @Override public void reset(T target) {
    target.commentsView = null;
    target.recommendMallView = null;
    target.shopInfoView = null;
    target.mallBaseInfoView = null;
    target.viewPager = null;
    target.swipeRefresh = null;
    target.headerLayout = null;
    target.mallText = null;
    target.brandText = null;
    target.productInfoView = null;
    target.logoImage = null;
    target.nameText = null;
    target.collectionCountText = null;
    target.collectionText = null;
    target.couponView = null;
    target.announcementText = null;
    target.noticeCard = null;
    target.collectionView = null;
    target.ratingBar = null;
    target.noticeContentText = null;
    target.noticeDateText = null;
    target.noticePicLayout = null;
    target.noticeTimeText = null;
    target.praiseText = null;
    target.noticeListMoreView = null;
  }
}
