/*
 * Receives the upload credentials requested by requestYunKey, copies them onto the fragment and
 * starts the picture upload chain. Base URL, bucket and file key each overwrite the fragment's
 * value only when non-empty, so an empty field keeps the earlier value. A reply with no info, or a
 * failed request, shows an upload-init error instead. A failed reply only shows the server's
 * message when that message is non-empty.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.GetYunKeyModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class AfterSalesFragment$2 implements UiDisplayListener<GetYunKeyModel> {
   final AfterSalesFragment fragment;

   AfterSalesFragment$2(AfterSalesFragment fragment) {
      this.fragment = fragment;
   }

   public void handleYunKey(GetYunKeyModel model) {
      ProgressDialogHelper.dismissCurrent();
      if(model != null && model.success) {
         if(model.info != null) {
            if(StringHelper.isNotEmpty(model.info.yunBaseUrl)) {
               this.fragment.yunBaseUrl = model.info.yunBaseUrl;
            }

            if(StringHelper.isNotEmpty(model.info.yunBucketName)) {
               this.fragment.yunBucketName = model.info.yunBucketName;
            }

            if(StringHelper.isNotEmpty(model.info.yunFileKey)) {
               this.fragment.yunFileKey = model.info.yunFileKey;
            }

            // startUpload is called only from here, after the values above are stored, because
            // each upload reads the bucket and file key.
            this.fragment.startUpload();
         } else {
            LogUtils.d("AfterSalesFragment ", "upYunInit");
            ToastHelper.show(this.fragment.getActivity(), R.string.upload_init_failed);
         }
      } else if(model != null && StringHelper.isNotEmpty(model.message)) {
         ToastHelper.show(this.fragment.getActivity(), model.message);
      }

   }

   @Override
   public void onDataLoaded(GetYunKeyModel model) {
      this.handleYunKey(model);
   }

   @Override
   public void onLoadFailed() {
      ProgressDialogHelper.dismissCurrent();
      ToastHelper.show(this.fragment.getActivity(), R.string.upload_init_failed);
      LogUtils.d("AfterSalesFragment ", "upYunInit");
   }
}
