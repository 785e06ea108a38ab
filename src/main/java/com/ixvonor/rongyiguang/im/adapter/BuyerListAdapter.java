/*
 * Buyer list adapter built on BaseMultipleItemAdapter. It supplies a header holder and item
 * holders but no footer holder, and binds only item holders to their BuyerUserInfo. Item holders
 * read this adapter's context, items and attention listener, which setAttentionClickListener sets.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.BaseMultipleItemAdapter;
import com.ixvonor.rongyiguang.bean.BuyerUserInfo;

public class BuyerListAdapter extends BaseMultipleItemAdapter<BuyerUserInfo> {
  BuyerListAdapter$OnAttentionClickListener attentionListener;

  public BuyerListAdapter(Context context) {
    super(context);
    // headerCount is inherited from the base adapter; 1 matches the single header layout that
    // createHeaderHolder inflates.
    headerCount = 1;
  }

  public void setAttentionClickListener(BuyerListAdapter$OnAttentionClickListener listener) {
    this.attentionListener = listener;
  }

  @Override
  public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
    return new BuyerListAdapter$BuyerHeaderViewHolder(layoutInflater.inflate(R.layout.item_buyer_header_view,
        parent, false), this);
  }

  @Override
  public RecyclerView.ViewHolder createContentHolder(ViewGroup parent) {
    return new BuyerListAdapter$BuyerItemViewHolder(layoutInflater.inflate(R.layout.item_buyer_view,
        parent, false), this);

  }

  @Override
  public RecyclerView.ViewHolder createBottomHolder(ViewGroup parent) {
    // No footer holder is supplied.
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Header holders have no data to bind, so only item holders are bound; getItem receives the
    // adapter position unchanged.
    if (holder instanceof BuyerListAdapter$BuyerItemViewHolder) {
      ((BuyerListAdapter$BuyerItemViewHolder) holder).bind(getItem(position));
    }
  }

}
