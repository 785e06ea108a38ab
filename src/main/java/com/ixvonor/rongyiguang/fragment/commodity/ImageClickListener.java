/*
 * Opens the full-screen picture viewer when a commodity image in the pager is tapped. It packs the
 * commodity's id, name, description, share link and all picture URLs into a PictureDetail passed
 * as the "data" extra. Nothing happens until both the picture list and the commodity detail are
 * loaded.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.content.Intent;

import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;

class ImageClickListener implements ImageViewPagerAdapter$OnImageClickListener {
    private final CommodityDetailFragment detailFragment;

    ImageClickListener(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onImageClick() {
        int currentItem = detailFragment.imagePager.getCurrentItem();
        if (detailFragment.picUrls == null || detailFragment.picUrls.size() <= 0 || detailFragment.commodityDetail == null) {
            return;
        }
        LogUtils.d(detailFragment.TAG, "mCommodityDetail = " + detailFragment.commodityDetail.toJson());
        PictureDetail detail = new PictureDetail();
        detail.id = String.valueOf(detailFragment.commodityDetail.commodityId);
        detail.title = detailFragment.commodityDetail.commodityName;
        detail.description = detailFragment.commodityDetail.commodityDescription;
        // The URL template depends on the commodity type: guide commodities use the commodity
        // detail URL, others the buyer shop detail URL, each formatted with the id.
        detail.shareUrl = String.format(detailFragment.commodityDetail.isGuideCommodity() ? AppApiContact.commodityDetailUrl : AppApiContact.buyerShopDetailUrl,
                detail.id);
        detail.pictureUrl = detailFragment.picUrls.get(0);
        detail.pictureUrls = detailFragment.picUrls;
        // The modulo keeps the start index inside the list even when the pager position runs past
        // it; for example, item 7 with 3 pictures opens picture 1.
        detail.index = currentItem % detailFragment.picUrls.size();
        detail.type = "commodity";
        Intent intent = new Intent(detailFragment.getActivity(),
                PictureDetailActivity.class);
        // Sets the class loader used to unparcel the PictureDetail extra on the receiving side.
        intent.setExtrasClassLoader(PictureDetail.class.getClassLoader());
        intent.putExtra("data", detail);
        detailFragment.startActivity(intent);
    }
}
