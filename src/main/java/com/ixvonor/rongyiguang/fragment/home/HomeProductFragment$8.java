/*
 * Handles the forum content reply that feeds the adapter's cycle view. Only items that have
 * pictures are kept, and each contributes the url of its first picture. After success, error or
 * network failure alike, it asks the fragment for hot-sale brands, so the brand request always
 * follows this one.
 */
package com.ixvonor.rongyiguang.fragment.home;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.ContentForumListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import java.util.ArrayList;

class HomeProductFragment$8 implements UiDisplayListener<ContentForumListModel> {
    final HomeProductFragment fragment;

    HomeProductFragment$8(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(ContentForumListModel model) {
        this.handleForumContent(model);
    }

    @Override
    public void onLoadFailed() {
        ToastHelper.show(this.fragment.getActivity(), R.string.request_failed_default);
        this.fragment.loadHotSaleBrands();
    }

    public void handleForumContent(ContentForumListModel model) {
        if (model != null && model.success) {
            if (model.info != null && model.info.list != null) {
                ArrayList<String> images = new ArrayList<>();
                ArrayList<ContentForumListModel.Content> contents = model.info.list;
                ArrayList<ContentForumListModel.Content> withPictures = new ArrayList<>();
                // The images and withPictures lists grow together, so entry i of each describes
                // the same item. For items A with 2 pictures, B with none and C with 1, images
                // holds A's first url and C's url, and withPictures is [A, C].
                for (int i = 0; i < contents.size(); ++i) {
                    ContentForumListModel.Content content = contents.get(i);
                    if (content.picList != null && content.picList.size() > 0) {
                        images.add(content.picList.get(0).fileUrl);
                        withPictures.add(content);
                    }
                }
                // When no item has a picture, the previous cycle contents and images stay as they
                // were.
                if ((images.size() > 0)) {
                    // cycleContents is replaced in the same order as images, so the two lists keep
                    // matching indexes.
                    this.fragment.commodityAdapter.cycleContents.clear();
                    this.fragment.commodityAdapter.cycleContents.addAll(withPictures);
                    this.fragment.commodityAdapter.setCycleImages(images);
                }
            }
        } else {
            ToastHelper.show(this.fragment.getActivity(), R.string.request_failed_default);
        }
        this.fragment.loadHotSaleBrands();
    }
}
