/*
 * Receives the article lookup started by loadArticleInfo and opens the first recommendation in
 * RecommendDetailWebActivity. Every outcome first dismisses the progress dialog shown before the
 * request. A null model, a non-zero meta status or an empty result list only shows a toast.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class LoadingActivity2$5 implements UiDisplayListener<RecommendModel> {
  final LoadingActivity2 activity;
  
  LoadingActivity2$5(LoadingActivity2 activity) {
    this.activity = activity;
  }
  
  @Override
  public void onDataLoaded(RecommendModel recommendModel) {
    onRecommendResult(recommendModel);
  }
  
  @Override
  public void onLoadFailed() {
    ProgressDialogHelper.dismissCurrent();
    ToastHelper.show(this.activity, R.string.request_failed_default);
  }
  
  public void onRecommendResult(RecommendModel recommendModel) {
    ProgressDialogHelper.dismissCurrent();
    if (recommendModel == null || recommendModel.meta.status != 0) {
      ToastHelper.show(this.activity, R.string.recommend_load_failed);
      return;
    }
    if (recommendModel.result != null && !recommendModel.result.isEmpty()) {
      Intent intent = new Intent(this.activity, RecommendDetailWebActivity.class);
      // The extras class loader is set to the one that loaded Recommend, so the parcelable extra
      // can be rebuilt from the intent.
      intent.setExtrasClassLoader(Recommend.class.getClassLoader());
      intent.putExtra("data", recommendModel.result.get(0));
      // The shared request code makes onActivityResult go home when this screen closes, and the
      // flag keeps the countdown handler from going home first.
      this.activity.startActivityForResult(intent, LoadingActivity2.requestCode);
      this.activity.hasLaunchedDetail = true;
      return;
    }
    ToastHelper.show(this.activity, R.string.recommend_load_failed);
  }
}
