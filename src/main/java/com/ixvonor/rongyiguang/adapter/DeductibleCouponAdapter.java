/*
 * List adapter for deductible coupons: it inflates one row layout per holder, binds each item
 * through that holder, and keeps state the rows share, namely the two stamp drawables and the
 * lazily created delete controller.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.DeductibleCoupon;
import com.ixvonor.rongyiguang.network.controller.deductibleCoupon.DeleteDeductibleCouponController;

public class DeductibleCouponAdapter extends BaseRecyclerViewAdapter<DeductibleCoupon> {
    DeleteDeductibleCouponController deleteController;
    Drawable usedCouponIcon;
    Drawable expiredCouponIcon;

    public DeductibleCouponAdapter(Context context) {
        super(context);
        // Loaded once and shared by every holder; bind shows usedCouponIcon for status 1 and
        // expiredCouponIcon for status 2.
        usedCouponIcon = context.getResources()
                .getDrawable(R.drawable.deductible_stamp_invalid);
        expiredCouponIcon = context.getResources()
                .getDrawable(R.drawable.deductible_stamp_used);
    }

    /**
     * Detaches the listener from the shared delete controller; does nothing if no deletion was
     * ever started.
     */
    public void onDestroy() {
        if (deleteController != null) {
            deleteController.setListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeductibleCouponAdapter$DeductibleCouponViewHold(this,
                layoutInflater.inflate(R.layout.item_my_deductible_coupon, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof DeductibleCouponAdapter$DeductibleCouponViewHold) {
            ((DeductibleCouponAdapter$DeductibleCouponViewHold) holder).bind(getItem(position));
        }
    }
}
