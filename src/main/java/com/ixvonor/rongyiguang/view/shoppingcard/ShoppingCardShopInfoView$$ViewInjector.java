/*
 * Binds the shop header views of ShoppingCardShopInfoView from its inflated layout and routes
 * their clicks to the view's methods. inject looks up each view by its id in source, casts it into
 * the matching field of target and, where a click action exists, attaches a debouncing listener.
 * reset later clears those fields. Two different views both lead to toggleChecked, so the check
 * box image and the view around it act as one control.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShoppingCardShopInfoView$$ViewInjector<T extends ShoppingCardShopInfoView> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout lacking one of these ids fails here with the description
   * string in the error, rather than leaving a null field for bind to hit later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131362175, "field 'mCheckBox' and method 'onCheckBoxChanged'");
    target.checkBox = (ImageView) finder.castView(view, 2131362175, "field 'mCheckBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toggleChecked();
      }
    });
    view = (View) finder.findRequiredView(source, 2131362631, "field 'mTvShopMallName' and method 'onShopDetail'");
    target.mallNameView = (TextView) finder.castView(view, 2131362631, "field 'mTvShopMallName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openShopDetail();
      }
    });
    view = (View) finder.findRequiredView(source, 2131361994, "field 'mCivLogo'");
    target.logoView = (CircleImageView) finder.castView(view, 2131361994, "field 'mCivLogo'");
    view = (View) finder.findRequiredView(source, 2131361947, "field 'mTvUserName'");
    target.guideNameView = (TextView) finder.castView(view, 2131361947, "field 'mTvUserName'");
    view = (View) finder.findRequiredView(source, 2131362765, "field 'mTvLine'");
    target.lineView = (TextView) finder.castView(view, 2131362765, "field 'mTvLine'");
    view = (View) finder.findRequiredView(source, 2131362764, "field 'mIvChangeGuide' and method 'onChangeGuide'");
    target.changeGuideView = (TextView) finder.castView(view, 2131362764, "field 'mIvChangeGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.notifyChangeGuide();
      }
    });
    view = (View) finder.findRequiredView(source, 2131362234, "field 'mLlCommodityInfo'");
    target.commodityInfoLayout = (LinearLayout) finder.castView(view, 2131362234, "field 'mLlCommodityInfo'");
    // This view gets no field; it only serves as a second tap target that toggles the shop's
    // checked state just like the check box.
    view = (View) finder.findRequiredView(source, 2131362763, "method 'onCheckBoxChanged'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toggleChecked();
      }
    });
    view = (View) finder.findRequiredView(source, 2131362766, "method 'onChatMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openChat();
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners set in inject stay on the views and still call
   * through the captured target.
   */
  @Override public void reset(T target) {
    target.checkBox = null;
    target.mallNameView = null;
    target.logoView = null;
    target.guideNameView = null;
    target.lineView = null;
    target.changeGuideView = null;
    target.commodityInfoLayout = null;
  }
}
