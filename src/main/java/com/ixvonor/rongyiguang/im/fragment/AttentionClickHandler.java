/*
 * Receives attention-button clicks from the adapter. While a request is in flight, clicks are
 * dropped. Otherwise it records on the fragment whether the row is already attended and its
 * position, then calls toggleAttention.
 */
package com.ixvonor.rongyiguang.im.fragment;

import com.ixvonor.rongyiguang.im.adapter.BuyerListAdapter$OnAttentionClickListener;
import com.ixvonor.rongyiguang.im.adapter.BuyerListAdapter;

class AttentionClickHandler implements BuyerListAdapter$OnAttentionClickListener {

    final BuyerListFragment fragment;

    AttentionClickHandler(BuyerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAttentionClick(String userId, boolean isAttentioned, int position) {
        if (!fragment.attentionInProgress) {
            // Must be set before toggleAttention, which reads cancelMode to choose between
            // cancelling and adding.
            fragment.cancelMode = isAttentioned;
            fragment.pendingPosition = position;
            fragment.toggleAttention(userId);
        }

    }
}
