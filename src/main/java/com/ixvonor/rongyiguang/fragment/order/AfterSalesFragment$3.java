/*
 * Upload progress listener that lazily creates the fragment's progress dialog with a circular
 * drawable and shows what percent of the current picture has been sent. The completion listener
 * shares this dialog and dismisses it.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.app.ProgressDialog;

import com.ixvonor.rongyiguang.R;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

import upyun.ProgressListener;

class AfterSalesFragment$3 implements ProgressListener {
   final AfterSalesFragment fragment;

   AfterSalesFragment$3(AfterSalesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onProgress(long current, long total) {
      if(this.fragment.progressDialog == null) {
         this.fragment.progressDialog = new ProgressDialog(this.fragment.getActivity());
         this.fragment.progressDialog.setIndeterminateDrawable((new CircularProgressDrawable.Builder(this.fragment.getActivity())).colors(this.fragment.getActivity().getResources().getIntArray(R.array.progress_colors)).sweepSpeed(1.0F).strokeWidth(4.0F).style(CircularProgressDrawable.Style.ROUNDED).build());
         this.fragment.progressDialog.setCanceledOnTouchOutside(true);
      }

      // The whole percent is truncated toward zero. For example, 512 of 2048 bytes gives 0.25 ×
      // 100 = 25, shown as the uploading text followed by 25%.
      int percent = (int)(current * 1.0F / total * 1.0F * 100.0F);
      String message = this.fragment.getString(R.string.uploading_percent) + percent + "%";
      this.fragment.progressDialog.setMessage(message);
      if(!this.fragment.progressDialog.isShowing()) {
         this.fragment.progressDialog.show();
      }

   }
}
