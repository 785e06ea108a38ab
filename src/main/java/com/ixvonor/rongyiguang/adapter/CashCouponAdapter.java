/*
 * Feeds cash coupon rows to a RecyclerView. onCreateViewHolder inflates one row layout per holder,
 * and onBindViewHolder hands the item at each position to that holder's bindItem.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.CashCouponListModel;

/**
 * 能用现金抵用券的地方的list
 */
public class CashCouponAdapter extends BaseRecyclerViewAdapter<CashCouponListModel.CashCouponListItem> {

    public CashCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so its layout parameters apply, but attachToRoot is false because
        // RecyclerView adds the row itself.
        return new CashCouponAdapter$CashCouponViewHolder(layoutInflater.inflate(R.layout.item_coupon_group_view, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CashCouponAdapter$CashCouponViewHolder) {
            CashCouponListModel.CashCouponListItem item = getItem(position);
            ((CashCouponAdapter$CashCouponViewHolder) holder).bindItem(item);
        }
    }

}
