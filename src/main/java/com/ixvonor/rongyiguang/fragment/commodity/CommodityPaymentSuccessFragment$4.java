/*
 * Handles the reply to the set-default-guide request started by the fragment's
 * setDefaultShoppingGuide. Every outcome clears the pending state and the progress dialog. A reply
 * with success set shows a confirmation and marks the tapped row as default; a failed reply, a
 * null reply or a load failure shows a set-default-guide-failed toast.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.order.OrderPaySuccessInfoView;

class CommodityPaymentSuccessFragment$4
  implements UiDisplayListener<InfoBaseModel>
{
  final CommodityPaymentSuccessFragment fragment;

  CommodityPaymentSuccessFragment$4(CommodityPaymentSuccessFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onDataLoaded(InfoBaseModel result)
  {
    handleInfoResult(result);
  }
  
  public void handleInfoResult(InfoBaseModel result)
  {
    // Cleared before anything else so the row listener in $2 accepts new taps regardless of the
    // outcome.
    fragment.requesting = false;
    ProgressDialogHelper.dismissCurrent();
    if (result != null)
    {
      if (result.success)
      {
        ToastHelper.show(this.fragment.getActivity(), this.fragment.getString(R.string.set_default_guide_done));
        // Guards against a stale mPosition: with three rows, positions 0 to 2 update a row and any
        // other value only shows the toast.
        if ((this.fragment.mPosition >= 0) && (this.fragment.mPosition < this.fragment.infoViews.size()))
        {
          OrderPaySuccessInfoView infoView = (OrderPaySuccessInfoView)this.fragment.infoViews.get(this.fragment.mPosition);
          infoView.setDefaultVisible(true);
        }
      }
      else
      {
        String msg = this.fragment.getString(R.string.set_default_guide_failed);
        // The server's message, when non-empty, replaces the generic failure text.
        if (StringHelper.isNotEmpty(result.message)) {
          msg = result.message;
        }
        ToastHelper.show(this.fragment.getActivity(), msg);
      }
    }
    else {
      ToastHelper.show(this.fragment.getActivity(), this.fragment.getString(R.string.set_default_guide_failed));
    }
  }
  
  public void onLoadFailed()
  {
    this.fragment.requesting = false;
    ProgressDialogHelper.dismissCurrent();
    ToastHelper.show(this.fragment.getActivity(), this.fragment.getString(R.string.set_default_guide_failed));
  }
}
