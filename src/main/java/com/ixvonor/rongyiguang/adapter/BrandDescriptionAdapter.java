/*
 * Extends the coupon list with a brand header row above the coupons and a shop row below them.
 * Setters store description, tags or shops on the adapter and refresh only the affected row, and
 * the two extra holders read those fields straight from the adapter when bound. Coupon rows are
 * still created and bound by the parent, while this class shifts every coupon position by the
 * header count when items are cleared or inserted.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.holder.SpaceViewHolder;
import com.ixvonor.rongyiguang.bean.BrandShop;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.view.BrandShopView;
import com.ixvonor.rongyiguang.view.JustifyTextView;
import com.ixvonor.rongyiguang.view.PictureGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon item index i sits at adapter position i + headerCount, i.e. i + 1, because the header
 * occupies position 0.
 */
public class BrandDescriptionAdapter extends CouponAdapter {

    /**
     * Starts empty so the shop row can read its size before setBrandShops runs; a null list hides
     * the shop view.
     */
    ArrayList<BrandShop> brandShops = new ArrayList<>();

    ArrayList<String> tagNames = new ArrayList<>();

    String description = null;

    public BrandDescriptionAdapter(Context context) {
        super(context);
        // headerCount offsets item positions in getItemViewType, clearItems and insertItems.
        this.headerCount = 1;
        footerCount = 1;
    }

    public void setBrandShops(ArrayList<BrandShop> brandShops) {
        this.brandShops = brandShops;
        // The shop row is the last row, or the one before it when a space row follows; with 10
        // rows and showSpace true, position 8 is refreshed.
        notifyItemChanged(getItemCount() - 1 - (showSpace ? 1 : 0));

    }

    public void setTagNames(ArrayList<String> tagNames) {
        this.tagNames = tagNames;
        // Tags and description both live in the header at position 0, so only that row is
        // refreshed.
        notifyItemChanged(0);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and bottom view types get this class's holders; group, normal and space types
        // reuse the coupon and space holders.
        if (viewType == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_HEADER.ordinal()) {
            return new BrandDescriptionViewHolder(layoutInflater.inflate(R.layout.layout_brand_description, parent, false), this);
        } else if (viewType == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_GROUP.ordinal()) {
            return new CouponAdapter$CouponGroupViewHolder(layoutInflater.inflate(R.layout.listitem_group_layout, parent, false), this);
        } else if (viewType == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_NORMAL.ordinal()) {
            return new CouponAdapter$CouponNormalViewHolder(layoutInflater.inflate(R.layout.listitem_normal_layout, parent, false), this);
        } else if (viewType == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_SPACE.ordinal()) {
            return new SpaceViewHolder(layoutInflater.inflate(R.layout.listitem_space_layout, parent, false));
        } else if (viewType == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_BOTTOM.ordinal()) {
            return new BrandBottomViewHolder(layoutInflater.inflate(R.layout.layout_brand_bottom, parent, false), this);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and bottom holders read adapter fields directly and ignore position; every other
        // holder is bound by the parent.
        if (holder instanceof BrandDescriptionViewHolder) {
            ((BrandDescriptionViewHolder) holder).bindData();
        } else if (holder instanceof BrandBottomViewHolder) {
            ((BrandBottomViewHolder) holder).bindData();
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to headerCount - 1 are the header; every later position goes to the parent's
        // mapping.
        if (position < headerCount) {
            return CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_HEADER.ordinal();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void clearItems() {
        int oldSize = items.size();
        if (oldSize > 0) {
            items.clear();
            // Removal starts after the header: clearing 3 coupons notifies positions 1 to 3 and
            // leaves the header row in place.
            notifyItemRangeRemoved(headerCount, oldSize);
        }
    }


    @Override
    public void insertItems(List couponList, int position) {
        if (position <= items.size() && couponList != null && couponList.size() > 0) {
            items.addAll(position, couponList);
            // adapter positions are shifted by the header rows
            notifyItemRangeInserted(headerCount + position, couponList.size());
        }
    }

    @Override
    public void addItems(List couponList) {
        // Appending is an insert at the current end, so the same checks and header offset apply.
        insertItems(couponList, items.size());
    }

    public static class BrandDescriptionViewHolder extends RecyclerView.ViewHolder {

        JustifyTextView descriptionView;

        RecyclerView tagList;

        LinearLayout descriptionLayout;

        TextView couponTips;

        TextView tagTips;

        private CommodityTagAdapter tagAdapter;

        private BrandDescriptionAdapter adapter;

        public BrandDescriptionViewHolder(View itemView, BrandDescriptionAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
        }

        final void bindData() {
            // The tag adapter and its 4-column layout manager are created once per holder and
            // reused on later binds.
            if (tagAdapter == null) {
                tagAdapter = new CommodityTagAdapter(adapter.mContext);
                tagList.setLayoutManager(new PictureGridLayoutManager(adapter.mContext, 4));
                tagList.setAdapter(tagAdapter);
            }

            // Clearing before adding keeps a rebind from duplicating tags.
            tagAdapter.clearItems();
            tagAdapter.addItems(adapter.tagNames);

            // The tag tip shows only with at least one tag; the coupon tip below likewise follows
            // whether the coupon item list is non-empty.
            if (adapter.tagNames != null && adapter.tagNames.size() > 0) {
                tagTips.setVisibility(View.VISIBLE);
            } else {
                tagTips.setVisibility(View.GONE);
            }

            if (adapter.description != null) {
                descriptionLayout.setVisibility(View.VISIBLE);
                descriptionView.setText(adapter.description);
            } else {
                descriptionLayout.setVisibility(View.GONE);
            }


            if (adapter.items != null && adapter.items.size() > 0) {
                couponTips.setVisibility(View.VISIBLE);
            } else {
                couponTips.setVisibility(View.GONE);
            }

        }
    }

    public static class BrandBottomViewHolder extends RecyclerView.ViewHolder {

        BrandShopView brandShopView;

        private BrandDescriptionAdapter adapter;

        public BrandBottomViewHolder(View itemView, BrandDescriptionAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
        }

        // Shows the first two shops until the list is expanded.
        final void bindData() {

            // The listener is replaced on every bind; expanding shows all shops, collapsing goes
            // back to the first two.
            brandShopView.setOnBrandShopListener(new BrandShopView.OnBrandShopListener() {
                @Override
                public void onExpandToggle(boolean expanded) {
                    if (adapter.brandShops.size() > 0) {
                        if (expanded) {
                            brandShopView.showBrandShops(adapter.brandShops);
                        } else {
                            brandShopView.showBrandShops(adapter.brandShops.subList(0, 2));
                        }
                    }
                }
            });
            // With 5 shops the view becomes expandable and shows shops 1 and 2; with 2 or fewer it
            // shows them all and cannot expand.
            if (adapter.brandShops != null) {
                if (adapter.brandShops.size() > 2) {
                    brandShopView.setExpandable(true);
                    brandShopView.showBrandShops(adapter.brandShops.subList(0, 2));
                } else {
                    brandShopView.setExpandable(false);
                    brandShopView.showBrandShops(adapter.brandShops);
                }

            } else {
                brandShopView.setVisibility(View.GONE);
            }

        }
    }
}
