/*
 * Handles the transaction-detail reply requested by the fragment's loadTransactionDetail. A
 * successful reply carrying data is stored on the fragment and drives the whole screen; any other
 * reply ends in a toast with the server message or a default failure text.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.TransactionDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class CommodityPaymentSuccessFragment$1 implements UiDisplayListener<TransactionDetailModel> {
  final CommodityPaymentSuccessFragment fragment;

  CommodityPaymentSuccessFragment$1(CommodityPaymentSuccessFragment fragment) {
    this.fragment = fragment;
  }

  public void onDataLoaded(TransactionDetailModel result) {
    handleDetail(result);
  }

  public void handleDetail(TransactionDetailModel result) {
    // The fragment showed a progress dialog before the request, so it is dismissed first on every
    // path.
    ProgressDialogHelper.dismissCurrent();
    if (result != null) {
      if (result.isSuccess()) {
        if ((result.result != null) && (result.result.data != null)) {
          // Stored before the four calls below because each of them reads
          // fragment.transactionDetail. A success without data shows nothing and no toast.
          this.fragment.transactionDetail = result.result.data;
          this.fragment.bindUserInfo();

          this.fragment.showOrderDetail(this.fragment.transactionDetail);

          this.fragment.openFlopLottery();

          this.fragment.showOrderInfos();
        }
      } else {
        String msg = result.getMetaMessage();
        // An empty or null meta message falls back to the default failure text.
        msg = StringHelper.isEmpty(msg) ? this.fragment.getString(R.string.request_failed_default) : msg;
        ToastHelper.show(this.fragment.getActivity(), msg);
      }
    } else {
      ToastHelper.show(this.fragment.getActivity(), R.string.request_failed_default);
    }
  }

  public void onLoadFailed() {
    ProgressDialogHelper.dismissCurrent();
    ToastHelper.show(this.fragment.getActivity(), R.string.request_failed_default);
  }
}
