/*
 * Binds the payment-success fragment to its layout. inject looks up each required view in source,
 * casts it and stores it in the fragment's package-private fields, then attaches two debounced
 * click listeners that route to gotoOrderList and gotoShopping. reset drops the stored views so
 * the fragment stops referencing a discarded layout.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CommodityPaymentSuccessFragment$$ViewInjector<T extends CommodityPaymentSuccessFragment>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails when no view with the id exists, and castView fails when the view has
    // another type; the quoted label only names the binding in that failure message.
    target.userInfoView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362242, "field 'mTvUserInfo'"), 2131362242, "field 'mTvUserInfo'"));
    target.addressView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362042, "field 'mTvAddress'"), 2131362042, "field 'mTvAddress'"));
    target.orderDetailLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131362244, "field 'mLlOrderDetail'"), 2131362244, "field 'mLlOrderDetail'"));
    target.userPhoneView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362243, "field 'tvUserPhone'"), 2131362243, "field 'tvUserPhone'"));
    target.imageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362133, "field 'mIvImg'"), 2131362133, "field 'mIvImg'"));
    target.scoreView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362245, "field 'mTvGetScore'"), 2131362245, "field 'mTvGetScore'"));
    target.userInfoLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131362246, "field 'mLlUserInfo'"), 2131362246, "field 'mLlUserInfo'"));
    ((View)finder.findRequiredView(source, 2131362247, "method 'onOrderList'")).setOnClickListener(new CommodityPaymentSuccessFragment$$ViewInjector$1(this, target));
    ((View)finder.findRequiredView(source, 2131362223, "method 'onBuy'")).setOnClickListener(new CommodityPaymentSuccessFragment$$ViewInjector$2(this, target));
  }

  /**
   * Clears only the seven view fields; the two click listeners stay set on their views.
   */
  public void reset(T target)
  {
    target.userInfoView = null;
    target.addressView = null;
    target.orderDetailLayout = null;
    target.userPhoneView = null;
    target.imageView = null;
    target.scoreView = null;
    target.userInfoLayout = null;
  }
}
