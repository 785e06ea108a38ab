/*
 * Completion listener for each picture upload. On success it turns the saved path into a full URL,
 * records it and moves on to the next picture. On failure it shows an error and the chain stops,
 * so no refund is submitted.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import upyun.CompleteListener;

class AfterSalesFragment$4 implements CompleteListener {
   final AfterSalesFragment fragment;

   AfterSalesFragment$4(AfterSalesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onComplete(boolean success, String result, String failMsg) {
      if(this.fragment.progressDialog != null) {
         this.fragment.progressDialog.dismiss();
      }

      if(success) {
         // uploadFilePath still holds the path uploadNextPicture set for this upload; the bucket's
         // host is prefixed to it.
         this.fragment.uploadFilePath = String.format("http://%1$s.b0.upaiyun.com", this.fragment.yunBucketName) + this.fragment.uploadFilePath;
         this.fragment.refundPicUrls.add(this.fragment.uploadFilePath);
         this.fragment.uploadIndex++;
         this.fragment.uploadNextPicture();
      } else {
         LogUtils.d("AfterSalesFragment ", "ProgressListener");
         ToastHelper.show(this.fragment.getActivity(), R.string.upload_init_failed);
      }

   }
}
