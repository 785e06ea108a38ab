/*
 * Lists coupons in a RecyclerView with optional header rows, footer rows and one trailing space
 * row. Positions run headers first, then coupons, then footers, with the space row last when
 * showSpace is set. getItemViewType maps a position to a COUPON_ITEM_TYPE ordinal, and getCoupon
 * shifts by headerCount to reach the item list. onCreateViewHolder builds group, normal or space
 * holders, and onBindViewHolder fills only the coupon holders.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.holder.SpaceViewHolder;
import com.ixvonor.rongyiguang.bean.Coupon;

public class CouponAdapter extends BaseRecyclerViewAdapter
{
    protected boolean showSpace;
    /**
     * headerCount and footerCount keep Java's default of 0, since this class never assigns them.
     */
    protected int headerCount;
    protected int footerCount;

    @Override
    public Object getItem(int position) {
        return getCoupon(position);
    }

    public CouponAdapter(Context context)
    {
        super(context);

        this.showSpace = false;
    }

    public void setShowSpace(boolean showSpace)
    {
        this.showSpace = showSpace;
    }

    public int getItemViewType(int position)
    {
        int viewType;
        // Checks run in order: header, space, footer, then coupon kind. With headerCount 1, a base
        // count of 3, footerCount 1 and showSpace true, the count is 6. Position 0 is a header, 5
        // is the space row, 4 is a footer because 4 >= 1 + 3, and 1 to 3 are coupons.
        if (position < this.headerCount)
            viewType = CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_HEADER.ordinal();
        else if ((this.showSpace) && (position == -1 + getItemCount()))
            viewType = CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_SPACE.ordinal();
        else if ((this.footerCount != 0) && (position >= this.headerCount + super.getItemCount()))
            viewType = CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_BOTTOM.ordinal();
        else {
            Coupon coupon = getCoupon(position);
            // A coupon is a group row when grouponStyle is "0" or activity_type is "3". A null
            // coupon falls through to normal.
            if (((coupon != null) && ("0".equals(coupon.grouponStyle))) || ((coupon != null) && ("3".equals(coupon.activity_type))))
                viewType = CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_GROUP.ordinal();
            else
                viewType = CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_NORMAL.ordinal();
        }
        return viewType;
    }

    public Coupon getCoupon(int position)
    {
        // With headerCount 2, position 1 gives index -1 and returns null, while position 2 gives
        // the first item.
        int index = position - this.headerCount;
        return (index >= 0) && (index < this.items.size()) ? (Coupon)this.items.get(index) : null;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (this.showSpace?1:0) + this.headerCount + this.footerCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CouponAdapter$CouponGroupViewHolder) {
            ((CouponAdapter$CouponGroupViewHolder) holder).bindData(getCoupon(position));
        }
        else if (holder instanceof CouponAdapter$CouponNormalViewHolder)
            ((CouponAdapter$CouponNormalViewHolder) holder).bindData(getCoupon(position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_GROUP.ordinal())
            holder = new CouponAdapter$CouponGroupViewHolder(layoutInflater.inflate(R.layout.item_coupon_group, parent, false), this);
        else if (viewType == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_NORMAL.ordinal())
            holder = new CouponAdapter$CouponNormalViewHolder(layoutInflater.inflate(R.layout.item_coupon_normal, parent, false), this);
        else if (viewType == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_SPACE.ordinal())
            holder = new SpaceViewHolder(layoutInflater.inflate(R.layout.item_layout_space, parent, false));

        return holder;
    }
}
