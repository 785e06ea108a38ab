/*
 * Handles the server reply to the refund request that submitRefund sends. On success it records
 * the refund id. If pictures were chosen it hands off to submitRefundPics; otherwise it shows a
 * success dialog and posts refresh and finish events. A failed reply shows the server's message or
 * a default error, and the progress dialog shown by submitRefund is dismissed in every path.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.AfterSaleRefundReasonModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

class AfterSalesFragment$1 implements UiDisplayListener<AfterSaleRefundReasonModel> {
   final AfterSalesFragment fragment;

   AfterSalesFragment$1(AfterSalesFragment fragment) {
      this.fragment = fragment;
   }

   public void handleRefundResult(AfterSaleRefundReasonModel model) {
      ProgressDialogHelper.dismissCurrent();
      if(model != null && model.success) {
         if(model.info != null) {
            // refundId must be set before submitRefundPics runs, since that request sends it to
            // attach the uploaded picture URLs to this refund.
            this.fragment.refundId = model.info.refundId;
            // With pictures, the uploads already finished before this request was sent, so only
            // their URL list is still left to deliver.
            if(this.fragment.picturePicker.getPictures() != null && this.fragment.picturePicker.getPictures().size() > 0) {
               this.fragment.submitRefundPics();
            } else {
               (new MaterialDialog.Builder(this.fragment.getActivity())).title(this.fragment.getString(R.string.app_name)).content("提交成功").positiveText(this.fragment.getString(R.string.dialog_ok)).callback(new AfterSalesFragment$1$1(this)).show();
               MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
               AfterSalesSellerHandleFragment.postFinishEvent(EventBus.getDefault());
               AfterSalesRefundFinishFragment.postFinishEvent(EventBus.getDefault());
            }
         }
      } else {
         String message = this.fragment.getString(R.string.after_sales_submit_failed);
         // A null reply, or one with an empty message, keeps the default failure text.
         if(model != null && StringHelper.isNotEmpty(model.message)) {
            message = model.message;
         }

         ToastHelper.show(this.fragment.getActivity(), message);
      }

   }

   @Override
   public void onDataLoaded(AfterSaleRefundReasonModel model) {
      this.handleRefundResult(model);
   }

   @Override
   public void onLoadFailed() {
      ProgressDialogHelper.dismissCurrent();
      ToastHelper.show(this.fragment.getActivity(), R.string.after_sales_submit_failed);
   }
}
