/*
 * Binds the eight views of one order row to the holder's fields and routes a debounced tap on the
 * row's clickable view to the holder's onItemClick; reset clears those fields. Every view is
 * required: findRequiredView throws when an id is absent, and castView throws when the view is not
 * of the field's type.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyOrderAdapter$OrderViewHolder$$ViewInjector<T extends MyOrderAdapter.OrderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.imageView = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362133, "field 'mIvImg'"), 2131362133, "field 'mIvImg'");
    target.nameView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362473, "field 'mTvCommodityName'"), 2131362473, "field 'mTvCommodityName'");
    target.oldPriceView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362661, "field 'mTvOlderPrice'"), 2131362661, "field 'mTvOlderPrice'");
    target.infoView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362660, "field 'mTvCommodityInfo'"), 2131362660, "field 'mTvCommodityInfo'");
    target.currentPriceView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362134, "field 'mTvCurrentPrice'"), 2131362134, "field 'mTvCurrentPrice'");
    target.countView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131361969, "field 'mTvCommodityCount'"), 2131361969, "field 'mTvCommodityCount'");
    target.evaluateView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362892, "field 'mTvSellerEvaluate'"), 2131362892, "field 'mTvSellerEvaluate'");
    target.handleInfoView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362110, "field 'mTvSellerHandleInfo'"), 2131362110, "field 'mTvSellerHandleInfo'");
    ((View) finder.findRequiredView(source, 2131362891, "method 'onItem'")).setOnClickListener(new DebouncingOnClickListener() {
      // Forwards the tapped view to onItemClick, which reports the holder's position to the
      // adapter's listener.
      @Override public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  /**
   * Clears the eight view fields; the click listener on the row view is not removed.
   */
  @Override public void reset(T target) {
    target.imageView = null;
    target.nameView = null;
    target.oldPriceView = null;
    target.infoView = null;
    target.currentPriceView = null;
    target.countView = null;
    target.evaluateView = null;
    target.handleInfoView = null;
  }
}
