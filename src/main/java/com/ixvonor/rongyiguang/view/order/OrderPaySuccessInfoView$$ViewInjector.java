/*
 * Binds the views of the post-payment guide card into an OrderPaySuccessInfoView and routes taps
 * to it. inject finds each required id in source, casts it and stores it on target, and three of
 * those views also get click listeners. reset clears the nine stored fields. The target view runs
 * inject from its constructor, before it adjusts any of these widgets.
 */
package com.ixvonor.rongyiguang.view.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class OrderPaySuccessInfoView$$ViewInjector<T extends OrderPaySuccessInfoView> implements Injector<T> {
  /**
   * Each findRequiredView fails if the id is missing from source. The quoted text only names the
   * field in that error.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTv_shop_name, "field 'mTvShopName'");
    target.shopNameText = finder.castView(view, R.id.mTv_shop_name, "field 'mTvShopName'");
    // The collection text both fills collectionText and, through the listener below, calls
    // onCollectionShop.
    view = finder.findRequiredView(source, R.id.mTv_collection, "field 'mTvCollection' and method 'onCollectionShop'");
    target.collectionText = finder.castView(view, R.id.mTv_collection, "field 'mTvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCollectionShop();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'mLlShop'");
    target.shopLayout = finder.castView(view, R.id.ll_shop, "field 'mLlShop'");
    view = finder.findRequiredView(source, R.id.mCiv_logo, "field 'mCivLogo'");
    target.mCivLogo = finder.castView(view, R.id.mCiv_logo, "field 'mCivLogo'");
    view = finder.findRequiredView(source, R.id.mTv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mTv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mRb_star, "field 'mRbStar'");
    target.mRbStar = finder.castView(view, R.id.mRb_star, "field 'mRbStar'");
    // Taps on the set-default text go to onSetDefault. What that does depends on whether the bound
    // info is a guide.
    view = finder.findRequiredView(source, R.id.mTv_set_default, "field 'mTvSetDefault' and method 'onSetDefault'");
    target.setDefaultText = finder.castView(view, R.id.mTv_set_default, "field 'mTvSetDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSetDefault();
      }
    });
    view = finder.findRequiredView(source, R.id.mTv_change_user, "field 'mTvChangeUser'");
    target.changeUserText = finder.castView(view, R.id.mTv_change_user, "field 'mTvChangeUser'");
    // The collection icon calls the same onCollectionShop as the collection text, so tapping
    // either one has the same effect.
    view = finder.findRequiredView(source, R.id.mCv_collection, "field 'mCvCollection' and method 'onCollectionShop'");
    target.mCvCollection = finder.castView(view, R.id.mCv_collection, "field 'mCvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCollectionShop();
      }
    });
  }

  /**
   * Nulls the stored fields only. The three click listeners remain on their views.
   */
  @Override public void reset(T target) {
    target.shopNameText = null;
    target.collectionText = null;
    target.shopLayout = null;
    target.mCivLogo = null;
    target.mTvName = null;
    target.mRbStar = null;
    target.setDefaultText = null;
    target.changeUserText = null;
    target.mCvCollection = null;
  }
}
