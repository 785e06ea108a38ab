/*
 * Connects the commodity side panel's fields to views in its layout and routes taps to the panel's
 * action methods. inject looks up each view by resource id through the Finder and stores it in the
 * matching target field. For the seven tappable views it also attaches a debouncing click listener
 * that calls a no-argument target method. reset nulls the stored fields.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed with T so the same binding serves any subclass of the fragment; the fields and methods it
 * touches are package-private, so this class sits in the fragment's package.
 */
public class CommodityCategoryFragment$$ViewInjector<T extends CommodityCategoryFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root the Finder searches. The local view is reused for every lookup, so each
   * listener is attached right after its own lookup and before the next lookup replaces the
   * reference.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent and puts the quoted
    // description in the message; castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131361957, "field 'mIvPicture'");
    target.pictureView = finder.castView(view, 2131361957, "field 'mIvPicture'");
    view = finder.findRequiredView(source, 2131362134, "field 'mTvCurrentPrice'");
    target.currentPriceView = finder.castView(view, 2131362134, "field 'mTvCurrentPrice'");
    view = finder.findRequiredView(source, 2131362135, "field 'mTvOriginalPrice'");
    target.originalPriceView = finder.castView(view, 2131362135, "field 'mTvOriginalPrice'");
    view = finder.findRequiredView(source, 2131362444, "field 'mTvInfo'");
    target.infoView = finder.castView(view, 2131362444, "field 'mTvInfo'");
    view = finder.findRequiredView(source, 2131362233, "field 'mTvOrderMaxNum'");
    target.orderMaxNumView = finder.castView(view, 2131362233, "field 'mTvOrderMaxNum'");
    // This view is both a stored field and a click target, which is why the description names
    // both.
    view = finder.findRequiredView(source, 2131362004, "field 'mIvSub' and method 'subOrderNum'");
    target.subView = finder.castView(view, 2131362004, "field 'mIvSub'");
    // Debouncing drops repeat taps that arrive before the previous one has been handled, so a fast
    // double tap on minus does not lower the count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.subOrderNum();
      }
    });
    view = finder.findRequiredView(source, 2131362005, "field 'mTvNumber' and method 'editOrderNum'");
    target.numberView = finder.castView(view, 2131362005, "field 'mTvNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.editOrderNum();
      }
    });
    view = finder.findRequiredView(source, 2131362006, "field 'mIvAdd' and method 'addOrderNum'");
    target.addView = finder.castView(view, 2131362006, "field 'mIvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.addOrderNum();
      }
    });
    view = finder.findRequiredView(source, 2131362247, "field 'mTvAddShoppingCart' and method 'addShoppingCart'");
    target.addCartView = finder.castView(view, 2131362247, "field 'mTvAddShoppingCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.addShoppingCart();
      }
    });
    view = finder.findRequiredView(source, 2131362531, "field 'mLlSpec'");
    target.specLayout = finder.castView(view, 2131362531, "field 'mLlSpec'");
    view = finder.findRequiredView(source, 2131362213, "field 'mTvCommodityEmpty'");
    target.commodityEmptyView = finder.castView(view, 2131362213, "field 'mTvCommodityEmpty'");
    view = finder.findRequiredView(source, 2131362545, "field 'mTvCommit' and method 'commit'");
    target.commitView = finder.castView(view, 2131362545, "field 'mTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.commit();
      }
    });
    view = finder.findRequiredView(source, 2131362546, "field 'mLlRecommendButton'");
    target.recommendLayout = finder.castView(view, 2131362546, "field 'mLlRecommendButton'");
    // This view is bound only for its click; no field keeps it, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, 2131362216, "method 'addCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.addCart();
      }
    });
    view = finder.findRequiredView(source, 2131362217, "method 'buyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.buyNow();
      }
    });
  }

  /**
   * Only the thirteen fields are cleared; the listeners attached in inject are not removed here.
   */
  @Override public void reset(T target) {
    target.pictureView = null;
    target.currentPriceView = null;
    target.originalPriceView = null;
    target.infoView = null;
    target.orderMaxNumView = null;
    target.subView = null;
    target.numberView = null;
    target.addView = null;
    target.addCartView = null;
    target.specLayout = null;
    target.commodityEmptyView = null;
    target.commitView = null;
    target.recommendLayout = null;
  }
}
