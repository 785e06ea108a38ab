/*
 * Opens a tapped notice picture in full view. The image address is read back from the view's tag,
 * which bind sets, and an empty address opens nothing.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import com.ixvonor.rongyiguang.utils.StringHelper;

class ShopNoticeListAdapter$ShopNoticeListViewHolder$1 implements View.OnClickListener {
    final ShopNoticeListAdapter$ShopNoticeListViewHolder holder;

    ShopNoticeListAdapter$ShopNoticeListViewHolder$1(ShopNoticeListAdapter$ShopNoticeListViewHolder shopNoticeListAdapter$ShopNoticeListViewHolder) {
        super();
        holder = shopNoticeListAdapter$ShopNoticeListViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The tag must be set before a click arrives; bind sets it on each image it creates.
        String url = view.getTag().toString();
        if(StringHelper.isNotEmpty(url)){
            holder.openPicture(url);
        }
    }
}
