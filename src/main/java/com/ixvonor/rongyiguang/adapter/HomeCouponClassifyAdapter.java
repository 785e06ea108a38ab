/*
 * Extends CouponAdapter with a header row at position 0 that holds a grid of coupon categories.
 * Coupon rows follow the header, and an optional space row comes last. getItemViewType picks a
 * header, space, group-coupon or normal-coupon row, and onCreateViewHolder builds the matching
 * holder. onBindViewHolder binds the header itself and leaves other rows to CouponAdapter.
 * setFilters swaps the category list and rebinds the header, whose refreshCategories copies the
 * filters into a nested CouponClassifyAdapter; the header's more link opens CouponActivity.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.holder.SpaceViewHolder;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.ui.CouponActivity;
import com.ixvonor.rongyiguang.view.PictureGridLayoutManager;

import java.util.ArrayList;

public class HomeCouponClassifyAdapter extends CouponAdapter {
    /**
     * Read by every HeadViewHolder through the outer instance; setFilters replaces the reference
     * rather than copying the list.
     */
    public ArrayList<Filter> filters = new ArrayList<Filter>();
    public HomeCouponClassifyAdapter(Context context) {
        super(context);
        // The first row holds the category grid
        headerCount = 1;
    }

    public void setFilters(ArrayList<Filter> filters) {
        this.filters = filters;
        // Position 0 is the header, so this rebinds only that row, which refills the nested
        // category adapter.
        notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_HEADER.ordinal()) {
            return new HeadViewHolder(layoutInflater.inflate(R.layout.item_coupon_classify_horizontal, viewGroup, false), this);
        } else if (i == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_GROUP.ordinal()) {
            return new CouponAdapter$CouponGroupViewHolder(layoutInflater.inflate(R.layout.item_group_coupon_item, viewGroup, false), this);
        } else if (i == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_NORMAL.ordinal()) {
            return new CouponAdapter$CouponNormalViewHolder(layoutInflater.inflate(R.layout.item_coupon_normal_view, viewGroup, false), this);
        } else if (i == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_SPACE.ordinal()){
            return new SpaceViewHolder(layoutInflater.inflate(R.layout.item_space,viewGroup,false));
        }
        // Any view type other than the four above yields null.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount) {
            return CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_HEADER.ordinal();
        } else if (showSpace && position == getItemCount() - 1){
            return CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_SPACE.ordinal();
        } else {
            Coupon coupon = getCoupon(position);
            // A coupon with grouponStyle "0" or activity_type "3" uses the group layout; any other
            // coupon, or a null one, uses the normal layout.
            if ((coupon != null && "0".equals(coupon.grouponStyle)) || (coupon != null && "3".equals(coupon.activity_type))) {
                return CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_GROUP.ordinal();
            } else {
                return CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_NORMAL.ordinal();
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 10 coupons and showSpace set, there are 12 rows: header at 0, coupons at 1–10,
        // space at 11.
        return items.size() + (showSpace ? 1 : 0) + headerCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder)viewHolder;
            // Header rows never reach CouponAdapter's binding, and every bind rebuilds the
            // category list from filters.
            headViewHolder.refreshCategories();
        } else {
            super.onBindViewHolder(viewHolder, i);
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {

        RecyclerView classifyList;
        /**
         * Created on the first refreshCategories call and kept for the holder's life, so later
         * binds only swap its items.
         */
        private CouponClassifyAdapter classifyAdapter;
        HomeCouponClassifyAdapter owner;

        public HeadViewHolder(View itemView, HomeCouponClassifyAdapter classifyAdapter) {
            super(itemView);
            this.owner = classifyAdapter;
            ButterKnife.inject(this, itemView);
            // Must come after inject, because classifyList is null until then.
            classifyList.setLayoutManager(new PictureGridLayoutManager(mContext, 3));
        }

        final void refreshCategories() {
            if (classifyAdapter == null) {
                classifyAdapter = new CouponClassifyAdapter(mContext);
                classifyList.setAdapter(classifyAdapter);
                // Item and view animations are cleared so the grid refills without animating.
                classifyList.setItemAnimator(null);
                classifyList.setAnimation(null);
            }
            // Clearing first keeps repeated binds from appending duplicate categories.
            classifyAdapter.clearItems();
            classifyAdapter.addItems(filters);
        }

        public void toCoupons() {
            Intent intent = new Intent(mContext, CouponActivity.class);
            intent.putExtra("homeCouponMore", true);
            mContext.startActivity(intent);
        }
    }
}
