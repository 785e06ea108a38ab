/*
 * Handles the reply to the picture-list update sent by submitRefundPics, the last step when
 * pictures were attached. Success shows the submitted dialog, whose button finishes the activity,
 * and posts an order refresh and a seller-handle finish event. Unlike the no-picture path, no
 * refund-finish event is posted. Either kind of failure only dismisses the progress dialog and
 * shows no message.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;

import de.greenrobot.event.EventBus;

class AfterSalesFragment$5 implements UiDisplayListener<InfoBaseModel> {
   final AfterSalesFragment fragment;

   AfterSalesFragment$5(AfterSalesFragment fragment) {
      this.fragment = fragment;
   }

   public void handleRefundSubmit(InfoBaseModel model) {
      ProgressDialogHelper.dismissCurrent();
      if(model != null && model.success) {
         (new MaterialDialog.Builder(this.fragment.getActivity())).title(this.fragment.getString(R.string.app_name)).content("提交成功").positiveText(this.fragment.getString(R.string.dialog_ok)).callback(new AfterSalesFragment$5$1(this)).show();
         MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
         AfterSalesSellerHandleFragment.postFinishEvent(EventBus.getDefault());
      } else {
         ProgressDialogHelper.dismissCurrent();
      }

   }

   @Override
   public void onDataLoaded(InfoBaseModel model) {
      this.handleRefundSubmit(model);
   }

   @Override
   public void onLoadFailed() {
      ProgressDialogHelper.dismissCurrent();
   }
}
