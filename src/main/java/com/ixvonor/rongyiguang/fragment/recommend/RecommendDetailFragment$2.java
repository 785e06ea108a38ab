/*
 * Opens the full-screen picture viewer when a pager image is tapped. It builds a PictureDetail
 * from the loaded detail and the filtered picture list.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.content.Intent;

import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;

class ImageClickListener implements ImageViewPagerAdapter$OnImageClickListener {
  final RecommendDetailFragment fragment;
  ImageClickListener(RecommendDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onImageClick() {
    int currentItem = fragment.viewPager.getCurrentItem();
    // Nothing happens until detail data exists and at least one picture has passed the filter.
    if (fragment.pictureUrls != null && fragment.pictureUrls.size() > 0 && fragment.recommendDetail != null) {
      LogUtils.d(fragment.TAG, "mRecommend = " + fragment.recommendDetail.toJson());
      PictureDetail detail = new PictureDetail();
      detail.id = String.valueOf(fragment.recommendDetail.id);
      detail.title = fragment.recommendDetail.title;
      detail.description = fragment.recommendDetail.description;
      if (StringHelper.isNotEmpty(fragment.recommendDetail.shareUrl)) {
        detail.shareUrl = fragment.recommendDetail.shareUrl;
      }
      // picUrl is the first entry of the detail's picture list, copied there by
      // DetailResultListener.
      detail.pictureUrl = fragment.recommendDetail.picUrl;
      detail.pictureUrls = fragment.pictureUrls;
      // The pager position is reduced modulo the list size so the index stays inside pictureUrls.
      // For example, position 7 with 3 pictures gives index 1.
      detail.index = currentItem % fragment.pictureUrls.size();
      detail.type = "activity";
      Intent intent2 = new Intent(fragment.getActivity(), PictureDetailActivity.class);
      // The extras class loader is set so the receiving activity can unparcel PictureDetail from
      // the intent.
      intent2.setExtrasClassLoader(PictureDetail.class.getClassLoader());
      intent2.putExtra("data", detail);
      fragment.startActivity(intent2);
    }
  }
}
