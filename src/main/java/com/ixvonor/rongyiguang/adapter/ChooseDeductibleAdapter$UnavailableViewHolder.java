/*
 * Holds the unavailable-coupons heading row; setEmptyVisible shows or hides its empty view. The
 * adapter passes true only when available coupons exist, so the empty view appears only when an
 * available section sits above this heading.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class ChooseDeductibleAdapter$UnavailableViewHolder extends RecyclerView.ViewHolder {
    View emptyView;
    final ChooseDeductibleAdapter adapter;

    public ChooseDeductibleAdapter$UnavailableViewHolder(ChooseDeductibleAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
    }

    public void setEmptyVisible(boolean visible) {
        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
}
