/*
 * Handles the reply to the follow-user request started by the fragment's addAttention. It ends the
 * pending state, and on success confirms with a toast, updates the tapped row and broadcasts the
 * change on the EventBus; on failure it shows the server message or a default text.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.event.BuyerAttentionEvent;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.order.OrderPaySuccessInfoView;

import de.greenrobot.event.EventBus;

class CommodityPaymentSuccessFragment$3
  implements UiDisplayListener<BaseMetaModel>
{
  final CommodityPaymentSuccessFragment fragment;

  CommodityPaymentSuccessFragment$3(CommodityPaymentSuccessFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onDataLoaded(BaseMetaModel result)
  {
    handleAttentionResult(result);
  }

  public void handleAttentionResult(BaseMetaModel result)
  {
    // Reset first so that, on every outcome, the row listener accepts taps again.
    this.fragment.requesting = false;
    ProgressDialogHelper.dismissCurrent();
    if ((result != null) && (result.meta != null))
    {
      if (result.meta.isSuccess())
      {
        ToastHelper.show(this.fragment.getActivity(), R.string.attention_added);
        // mPosition is checked against infoViews because the rows can be rebuilt or cleared
        // between the tap and the reply; an index outside 0..size-1 just skips the row update.
        if ((this.fragment.mPosition >= 0) && (this.fragment.mPosition < this.fragment.infoViews.size()))
        {
          OrderPaySuccessInfoView infoView = (OrderPaySuccessInfoView)this.fragment.infoViews.get(this.fragment.mPosition);
          infoView.setDefaultVisible(true);
        }
        // Two events go out: a plain string for string subscribers and a typed BuyerAttentionEvent
        // for subscribers of that class.
        EventBus.getDefault().post("userAddBuyerAction");
        EventBus.getDefault().post(new BuyerAttentionEvent());
      }
      else
      {
        // The default text is used when meta.msg is empty or null; a non-empty server message
        // replaces it.
        String msg = this.fragment.getString(R.string.request_failed_default);
        if (StringHelper.isNotEmpty(result.meta.msg)) {
          msg = result.meta.msg;
        }
        ToastHelper.show(this.fragment.getActivity(), msg);
      }
    }
    else
    {
      ToastHelper.show(this.fragment.getActivity(), R.string.request_failed_default);
    }
  }

  public void onLoadFailed()
  {
    this.fragment.requesting = false;
    ProgressDialogHelper.dismissCurrent();
    ToastHelper.show(this.fragment.getActivity(), R.string.request_failed_default);
  }
}
