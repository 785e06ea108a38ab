/*
 * Holds the available-coupons heading row; it has no fields, and onBindViewHolder never binds it
 * with data.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class ChooseDeductibleAdapter$LabelViewHolder extends RecyclerView.ViewHolder {

    public ChooseDeductibleAdapter$LabelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
