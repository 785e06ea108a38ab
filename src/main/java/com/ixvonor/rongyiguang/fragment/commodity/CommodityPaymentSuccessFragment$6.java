/*
 * Handles the reply to the shop-favourite toggle started by the fragment's toggleCollection. A
 * meta status of 0 counts as success: it picks the toast from the state before the toggle, flips
 * fragment.collected, shows the new state on the tapped row and posts a "collection" event. Unlike
 * the other row callbacks it dismisses no progress dialog, since toggleCollection shows none.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.order.OrderPaySuccessInfoView;

import de.greenrobot.event.EventBus;

class CommodityPaymentSuccessFragment$6
  implements UiDisplayListener<DefaultModel>
{
  final CommodityPaymentSuccessFragment fragment;

  CommodityPaymentSuccessFragment$6(CommodityPaymentSuccessFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onDataLoaded(DefaultModel result)
  {
    handleCollectionResult(result);
  }
  
  public void handleCollectionResult(DefaultModel result)
  {
    // Cleared first so another row action can start whatever the outcome.
    fragment.requesting = false;
    if ((result != null) && (result.meta != null))
    {
      if (result.meta.status == 0)
      {
        // collected still holds the state sent with the request: true means the shop was a
        // favourite and the toggle removed it, so the canceled text is shown.
        if (this.fragment.collected) {
          ToastHelper.show(this.fragment.getActivity(), this.fragment.getString(R.string.collect_canceled));
        } else {
          ToastHelper.show(this.fragment.getActivity(), this.fragment.getString(R.string.collect_success));
        }
        // Example: a request sent with collected true ends with collected false, and the row at
        // mPosition is set to not collected.
        this.fragment.collected = (!this.fragment.collected);
        if ((this.fragment.mPosition >= 0) && (this.fragment.mPosition < this.fragment.infoViews.size()))
        {
          OrderPaySuccessInfoView infoView = (OrderPaySuccessInfoView)this.fragment.infoViews.get(this.fragment.mPosition);
          infoView.setCollection(this.fragment.collected);
        }
        EventBus.getDefault().post("collection");
      }
      else
      {
        // Any non-zero status shows the server message when present, otherwise the collect-failed
        // text.
        String msg = this.fragment.getString(R.string.collect_failed);
        if (StringHelper.isNotEmpty(result.meta.msg)) {
          msg = result.meta.msg;
        }
        ToastHelper.show(this.fragment.getActivity(), msg);
      }
    }
    else {
      ToastHelper.show(this.fragment.getActivity(), R.string.collect_failed);
    }
  }
  
  public void onLoadFailed()
  {
    this.fragment.requesting = false;
    ToastHelper.show(this.fragment.getActivity(), R.string.collect_failed);
  }
}
