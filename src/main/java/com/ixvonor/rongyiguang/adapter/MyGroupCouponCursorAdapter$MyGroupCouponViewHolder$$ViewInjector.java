/*
 * Binds the six child views of one group-coupon row to the holder's fields and wires the row's
 * click and long-click handlers to the holder; reset clears the view fields again. Every lookup
 * goes through findRequiredView, so a layout that lacks one of these ids makes injection throw
 * instead of leaving a field null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyGroupCouponCursorAdapter$MyGroupCouponViewHolder$$ViewInjector<T extends MyGroupCouponCursorAdapter.MyGroupCouponViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.checkIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362900, "field 'mIvCheck'"), 2131362900, "field 'mIvCheck'");
    target.pictureView = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131361957, "field 'mIvPicture'"), 2131361957, "field 'mIvPicture'");
    target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131361941, "field 'mTvTitle'"), 2131361941, "field 'mTvTitle'");
    target.priceView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362053, "field 'mTvPrice'"), 2131362053, "field 'mTvPrice'");
    target.buyButton = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362901, "field 'mBtnBuy'"), 2131362901, "field 'mBtnBuy'");
    target.statusView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362017, "field 'mTvStatus'"), 2131362017, "field 'mTvStatus'");
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, and then
    // reach onDetailClick on the holder.
    view = (View) finder.findRequiredView(source, 2131362899, "method 'onOrderDetail' and method 'onDeleteOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onDetailClick();
      }
    });
    // The result of onDetailLongClick is always true, so the long press is consumed and no
    // ordinary click fires after it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        return target.onDetailLongClick();
      }
    });
  }

  /**
   * Only the six view fields are cleared; the listeners set on the row view stay attached to it.
   */
  @Override public void reset(T target) {
    target.checkIcon = null;
    target.pictureView = null;
    target.titleView = null;
    target.priceView = null;
    target.buyButton = null;
    target.statusView = null;
  }
}
