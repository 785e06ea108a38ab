/*
 * Holder shared by the coupon header and the recommend header. Both use the same layout, and
 * setLabelType alone decides which text string appears.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.ixvonor.rongyiguang.R;

public class MallDynamicAdapter$CouponLabelViewHolder extends RecyclerView.ViewHolder {

    TextView labelView;
    final MallDynamicAdapter adapter;


    public MallDynamicAdapter$CouponLabelViewHolder(MallDynamicAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
    }

    /**
     * Only the ITEM_TYPE_LABEL_COUPON ordinal selects the coupon label. Every other value,
     * including ITEM_TYPE_LABEL_RECOMMEND, shows the recommend text.
     */
    public void setLabelType(int labelType){
        if(labelType == MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_COUPON.ordinal()) {
            labelView.setText(R.string.label_coupon);
        } else {
            labelView.setText(R.string.recommend_activity);
        }

    }

}
