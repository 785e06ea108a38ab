/*
 * Adapter for the shopping-guide list, built on BaseMultipleItemAdapter. It creates guide rows and
 * a footer row, and binds only the guide rows. The package-private fields hold per-screen settings
 * that the guide holder reads directly during bind and on taps. The setters only store values and
 * trigger no rebind, so a row sees a change only when it is next bound or tapped.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.bean.ShoppingGuideInfo;

public class ShoppingGuideAdapter extends BaseMultipleItemAdapter<ShoppingGuideInfo> {
    /**
     * When this is non-null and chatMode is off, a tap opens the chat with this commodity
     * attached.
     */
    CommodityDetail commodity;
    /**
     * Compared case-insensitively with each row's id to decide which row shows the check mark.
     */
    String selectedGuideId;
    boolean chatMode;
    String title;
    String shop;
    /**
     * Called with the tapped row's layout position after the holder has started its intent.
     */
    OnRecyclerViewClickListener onItemClickListener;

    public ShoppingGuideAdapter(Context context) {
        super(context);
    }

    public void setCommodity(CommodityDetail commodity) {
        this.commodity = commodity;
    }

    public void setSelectedGuideId(String selectedGuideId) {
        this.selectedGuideId = selectedGuideId;
    }

    public void setChatMode(boolean chatMode) {
        this.chatMode = chatMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public void setOnItemClickListener(OnRecyclerViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check and stay as they were inflated.
        if (holder instanceof ShoppingGuideAdapter$ShoppingGuideViewHolder) {
            ((ShoppingGuideAdapter$ShoppingGuideViewHolder) holder).bind(getItem(position));
        }
    }

    /**
     * Returns null because this adapter supplies no header view.
     */
    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent) {
        return new ShoppingGuideAdapter$ShoppingGuideViewHolder(layoutInflater.inflate(R.layout.item_shopping_guide, parent, false), this);
    }

    @Override
    public RecyclerView.ViewHolder createBottomHolder(ViewGroup parent) {
        return new ShoppingGuideAdapter$BottomTipsViewHolder(layoutInflater.inflate(R.layout.include_shopping_guide_bottom_view, parent, false));
    }
}
