/*
 * Sends a tap on a forum content item to the matching screen, chosen by the item's contentType
 * string. Type "0" fetches article info through the fragment, whose reply opens a detail screen.
 * Type "1" opens an advert list with the item's pictures, "2" opens a brand detail page, and "3"
 * opens a web page. Any other value does nothing.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.content.Intent;

import com.ixvonor.rongyiguang.adapter.HomeCommodityAdapter;
import com.ixvonor.rongyiguang.model.ContentForumListModel;
import com.ixvonor.rongyiguang.ui.BrandDetailActivity;
import com.ixvonor.rongyiguang.ui.CommodityAdvertListActivity;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;

class HomeProductFragment$3 implements HomeCommodityAdapter.OnHomeCommodityClickListener {
    final HomeProductFragment fragment;

    HomeProductFragment$3(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContentClicked(Object data) {
        // The adapter must pass a Content here; any other type throws ClassCastException.
        ContentForumListModel.Content content = (ContentForumListModel.Content) data;
        // A switch on a String compares values with equals, so a null contentType throws
        // NullPointerException here instead of reaching default.
        switch (content.contentType) {
            case "0":
                //open article
                this.fragment.openArticle(content.contentTypeid);
                break;
            case "1":
                Intent intent = new Intent(this.fragment.getActivity(), CommodityAdvertListActivity.class);
                // Pictures are attached only when the list is non-empty, so an item without
                // pictures opens the advert list with no "data" extra.
                if (content.picList != null && content.picList.size() > 0) {
                    intent.putParcelableArrayListExtra("data", content.picList);
                }
                this.fragment.startActivity(intent);
                break;
            case "2":
                Intent it = new Intent(this.fragment.getActivity(), BrandDetailActivity.class);
                it.putExtra("id", content.contentTypeid);
                it.putExtra("title", content.brandName);
                it.putExtra("brand_id", content.associatedBrandid);
                this.fragment.startActivity(it);
                break;
            case "3":
                // A null or empty link makes the tap do nothing.
                if (StringHelper.isNotEmpty(content.contentLink)) {
                    Intent webIntent = new Intent(this.fragment.getActivity(), WebDetailActivity.class);
                    webIntent.putExtra("url", content.contentLink);
                    this.fragment.startActivity(webIntent);
                }
                break;
            default:
                break;
        }
    }
}
