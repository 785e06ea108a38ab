/*
 * Result callback for the delete-coupon request: it closes the progress dialog first, then reports
 * the outcome as a toast on the adapter's context, which must be an Activity for the casts to
 * succeed.
 */
package com.ixvonor.rongyiguang.adapter;

import android.app.Activity;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

class DeductibleCouponAdapter$DeductibleCouponViewHold$2
  implements UiDisplayListener<BaseMetaModel>
{
  final DeductibleCouponAdapter$DeductibleCouponViewHold holder;

  DeductibleCouponAdapter$DeductibleCouponViewHold$2(DeductibleCouponAdapter$DeductibleCouponViewHold holder)
  {
    this.holder = holder;
  }

  @Override
  public void onDataLoaded(BaseMetaModel data)
  {
    ProgressDialogHelper.dismissCurrent();
    if (data != null && data.meta != null)
    {
      // An errno of 0 means success; the string event posted on the default EventBus lets
      // subscribers reload the coupon list.
      if (data.meta.errno == 0)
      {
        ToastHelper.show((Activity)holder.parentAdapter.mContext, R.string.delete_succeeded);
        EventBus.getDefault().post("refreshMyDeductibleCouponList");
      }
      else
      {
        String defaultDesc = holder.parentAdapter.mContext.getResources().getString(R.string.request_failed_default);
        // A server message is shown when present, otherwise the generic failure text; a null body
        // or null meta also gets that text.
        String errorDesc = StringHelper.isNotEmpty(data.meta.msg) ? data.meta.msg : defaultDesc;
        ToastHelper.show((Activity)holder.parentAdapter.mContext, errorDesc);
      }
    }
    else
    {
      ToastHelper.show((Activity)holder.parentAdapter.mContext, R.string.request_failed_default);
    }
  }

  @Override
  public void onLoadFailed()
  {
    ProgressDialogHelper.dismissCurrent();
    ToastHelper.show((Activity)holder.parentAdapter.mContext, R.string.request_failed_default);
  }
}
