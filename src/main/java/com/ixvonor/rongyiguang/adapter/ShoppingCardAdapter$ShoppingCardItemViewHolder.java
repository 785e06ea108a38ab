/*
 * Holder for one shop row in the cart list; bind hands the shop data and its position to the shop
 * info view and attaches a listener that relays that view's events to the adapter.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.bean.ShoppingCardShopInfo;
import com.ixvonor.rongyiguang.view.shoppingcard.ShoppingCardShopInfoView;

class ShoppingCardAdapter$ShoppingCardItemViewHolder extends RecyclerView.ViewHolder{
        ShoppingCardShopInfoView shopInfoView;

        ShoppingCardAdapter adapter;
        ShoppingCardAdapter$ShoppingCardItemViewHolder(View itemView, ShoppingCardAdapter adapter) {
            super(itemView);
            ButterKnife.inject(this,itemView);
            this.adapter = adapter;
        }

        public void bind(ShoppingCardShopInfo shopInfo, final int position){
            // A null shop leaves the recycled view and its earlier listener in place.
            if(shopInfo!=null){
                shopInfoView.bind(shopInfo,position);
                shopInfoView.setOnShopViewClickListener(new ShoppingCardAdapter$ShoppingCardItemViewHolder$1(this));
            }
        }
    }
