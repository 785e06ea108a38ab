/*
 * Opens MallAllBrandsActivity for a tapped floor row, passing the row's Filter id, the adapter's
 * mall id and title, and the adapter's whole item list.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.ui.MallAllBrandsActivity;

import java.util.ArrayList;

class MallFloorShopItemClickListener implements View.OnClickListener {
  final MallFloorShopAdapter.MallFloorShopViewHolder holder;

  MallFloorShopItemClickListener(MallFloorShopAdapter.MallFloorShopViewHolder holder) {
    this.holder = holder;
  }

  @Override public void onClick(View view) {
    Filter filter = holder.adapter.items.get(holder.getPosition());
    Intent intent = new Intent(holder.adapter.mContext, MallAllBrandsActivity.class);
    intent.putExtra("floorId", filter.id);
    intent.putExtra("mall_id", holder.adapter.mallId);
    intent.putExtra("title", holder.adapter.title);
    // The list goes in as a parcelable ArrayList, so items must be an ArrayList at runtime for the
    // cast to succeed. The class loader set here is the one used to unpack the Filter objects from
    // the extras.
    if (holder.getPosition() < holder.adapter.items.size()) {
      intent.setExtrasClassLoader(Filter.class.getClassLoader());
      intent.putParcelableArrayListExtra("data", (ArrayList) holder.adapter.items);
    }
    holder.adapter.mContext.startActivity(intent);
  }
}
