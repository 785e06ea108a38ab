/*
 * Receives taps from one OrderPaySuccessInfoView row and hands them to the fragment. Each tap is
 * ignored while another row request is pending; otherwise the row's position is stored in
 * mPosition, where the matching reply callback later uses it to find the row to update.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.view.order.OrderPaySuccessInfoView;

class CommodityPaymentSuccessFragment$2
  implements OrderPaySuccessInfoView.OnUserInfoClickListener
{
  final CommodityPaymentSuccessFragment fragment;

  CommodityPaymentSuccessFragment$2(CommodityPaymentSuccessFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onChangeUser(int position, String userId)
  {
    if (this.fragment.requesting) {
      return;
    }
    this.fragment.mPosition = position;
    this.fragment.setDefaultShoppingGuide(userId);
  }

  public void onAttentionUser(int position, String userId)
  {
    if (this.fragment.requesting) {
      return;
    }
    this.fragment.mPosition = position;
    this.fragment.addAttention(userId);
  }

  public void onCollectionShop(int position, String shopId, boolean isDefault)
  {
    if (this.fragment.requesting) {
      return;
    }
    this.fragment.mPosition = position;
    this.fragment.toggleCollection(shopId, isDefault);
  }
}
