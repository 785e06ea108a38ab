/*
 * Relays events from one shop's info view to the cart adapter's order status listener: a check
 * change becomes onOrderChanged, a commodity tap onItemChanged, a count change onCommodityChanged
 * and a guide change onShopChanged.
 */
package com.ixvonor.rongyiguang.adapter;

import com.ixvonor.rongyiguang.view.shoppingcard.ShoppingCardShopInfoView;

class ShoppingCardAdapter$ShoppingCardItemViewHolder$1 implements ShoppingCardShopInfoView.OnShopViewClickListener {
    final ShoppingCardAdapter$ShoppingCardItemViewHolder holder;

    ShoppingCardAdapter$ShoppingCardItemViewHolder$1(ShoppingCardAdapter$ShoppingCardItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        // The listener is read from the adapter at event time, so one set after binding is still
        // used; with none set, the event is dropped.
        if(holder.adapter.orderStatusListener!=null){
            holder.adapter.orderStatusListener.onOrderChanged();
        }
    }

    @Override
    public void onCommodityClick(int indexParent, int indexChild) {
        if(holder.adapter.orderStatusListener!=null){
            holder.adapter.orderStatusListener.onItemChanged(indexParent, indexChild);
        }
    }

    @Override
    public void onCommodityCountChanged(int indexParent, int indexChild, int count) {
        if(holder.adapter.orderStatusListener!=null){
            holder.adapter.orderStatusListener.onCommodityChanged(indexParent, indexChild, count);
        }
    }

    @Override
    public void onChangeGuide(int indexParent) {
        if(holder.adapter.orderStatusListener!=null){
            holder.adapter.orderStatusListener.onShopChanged(indexParent);
        }
    }
}
