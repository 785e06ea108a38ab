/*
 * Connects an OrderInfoHeaderHolder to its layout. inject looks up each of the four text views by
 * resource id and assigns it to the matching holder field. It also attaches a
 * DebouncingOnClickListener to one more view, which drops rapid repeat clicks and then calls
 * onTalkImClick. reset clears the four fields only. Every lookup uses findRequiredView, so binding
 * fails if any of these views is absent from the layout.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ConfirmCommodityOrderListAdapter$OrderInfoHeaderHolder$$ViewInjector<T extends ConfirmCommodityOrderListAdapter$OrderInfoHeaderHolder> implements ButterKnife.Injector<T> {
   @Override
   public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      // castView checks the found view against the field type. The quoted text only names the
      // binding in error messages.
      target.shopNameText = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131361995, "field 'mTvShopName'"), 2131361995, "field 'mTvShopName'"));
      target.mallNameText = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131362605, "field 'mTvMallName'"), 2131362605, "field 'mTvMallName'"));
      target.guideNameText = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131362525, "field 'mTvGuideName'"), 2131362525, "field 'mTvGuideName'"));
      target.buyerTipsText = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131362720, "field 'mTvTipsBuyer'"), 2131362720, "field 'mTvTipsBuyer'"));
      ((View)finder.findRequiredView(source, 2131362124, "method 'onTalkIm'")).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onTalkImClick();
         }
      });
   }

   @Override
   public void reset(T target) {
      // The chat view's click listener is not cleared and stays attached to that view.
      target.shopNameText = null;
      target.mallNameText = null;
      target.guideNameText = null;
      target.buyerTipsText = null;
   }
}
