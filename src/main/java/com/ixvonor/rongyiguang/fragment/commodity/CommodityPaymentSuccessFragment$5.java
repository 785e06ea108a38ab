/*
 * Receives the reply to the click-log upload made by the fragment's logClick; both the loaded and
 * the failed callbacks do nothing, so logging never changes the screen.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;

class CommodityPaymentSuccessFragment$5
  implements UiDisplayListener<DefaultInfoModel>
{
  final CommodityPaymentSuccessFragment fragment;

  CommodityPaymentSuccessFragment$5(CommodityPaymentSuccessFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onDataLoaded(DefaultInfoModel result)
  {
    handleDefaultInfo(result);
  }
  
  public void handleDefaultInfo(DefaultInfoModel result) {}
  
  public void onLoadFailed() {}
}
