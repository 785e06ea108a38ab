/*
 * Presents commodities, coupons and recommends as one RecyclerView list. Each non-empty section
 * appears as a header row followed by one row per item. rebuildItemTypes maps every flat position
 * to an ITEM_TYPE, and getItemViewType returns its ordinal. onCreateViewHolder picks the holder
 * and layout from that ordinal, and onBindViewHolder turns the position back into a list index
 * through getCommodity, getCoupon or findRecommend. Only addRecommends and clearRecommends rebuild
 * the map and notify the view. The commodity and coupon add and clear methods only change their
 * lists, so a batch of changes needs one of those two calls last.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.holder.RecommendCardViewHolder;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.Recommend;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商城列表
 */
public class MallDynamicAdapter extends BaseRecyclerViewAdapter {

    /**
     * Section offsets are computed from these sizes. A change to an earlier list shifts every
     * position after it.
     */
    private ArrayList<CommodityDetail> commodities = new ArrayList<>();
    private ArrayList<Coupon> coupons = new ArrayList<>();
    private ArrayList<Recommend> recommends = new ArrayList<>();

    /**
     * Holds types as of the last rebuild only. A position missing from the map reads as -1 in
     * getItemViewType.
     */
    private HashMap<Integer, MallDynamicAdapter$ITEM_TYPE> itemTypes = new HashMap<>();

    public Drawable placeholderDrawable;

    public MallDynamicAdapter(Context context) {
        super(context);
        // Loaded once here, then handed to each recommend card on every bind.
        placeholderDrawable = mContext.getResources().getDrawable(R.drawable.mall_dynamic_placeholder);
        // With all lists still empty, this leaves the map empty and getItemCount at 0.
        rebuildItemTypes();
    }

    /**
     * Null until setOnClickListener is called. Only the commodity header's more view reads it.
     */
    View.OnClickListener clickListener;

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public Object getItem(int position) {
        // Only recommend rows resolve to an object here, through the same index arithmetic as
        // findRecommend.
        return getRecommendItem(position);
    }

    public boolean isCommodityItem(int position) {
        // True for positions 1 through the commodity count. With three commodities, positions 1 to
        // 3 are true, while header 0 and position 4 are false.
        return commodities.size() > 0 && position > 0 && position < getCommoditySectionCount();
    }

    /**
     * Example with two commodities, three coupons and one recommend. Position 0 is the commodity
     * header and 1 to 2 are commodities. Position 3 is the coupon header and 4 to 6 are coupon
     * rows. Position 7 is the recommend header and 8 the recommend, nine rows in all, matching
     * getItemCount.
     */
    private void rebuildItemTypes() {
        // Clearing first drops positions left over from a longer previous list.
        itemTypes.clear();
        if (commodities.size() > 0) {
            for (int i = 0; i < getCommoditySectionCount(); i++) {
                if (i == 0) {
                    itemTypes.put(i, MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_COMMODITY);
                } else {
                    itemTypes.put(i, MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_COMMODITY);
                }
            }
        }
        if (coupons.size() > 0) {
            for (int i = getCommoditySectionCount(); i < getCommoditySectionCount() + getCouponSectionCount(); i++) {
                if (i == getCommoditySectionCount()) {
                    itemTypes.put(i, MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_COUPON);
                } else {
                    // getCoupon depends on the current commodity section size. The commodity list
                    // must therefore already be final before this loop runs.
                    Coupon coupon = this.getCoupon(i);
                    // A coupon gets the group-style row when grouponStyle is "0" or activity_type
                    // is "3". Anything else, including missing fields, gets the normal row.
                    if ((coupon != null && "0".equals(coupon.grouponStyle)) || (coupon != null && "3".equals(coupon.activity_type))) {
                        itemTypes.put(i, MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_COUPON);
                    } else {
                        itemTypes.put(i, MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_COUPON_NORMAL);
                    }
                }
            }
        }
        if (recommends.size() > 0) {
            for (int i = getCommoditySectionCount() + getCouponSectionCount(); i < getCommoditySectionCount() + getCouponSectionCount() + getRecommendSectionCount(); i++) {
                if (i == getCommoditySectionCount() + getCouponSectionCount()) {
                    itemTypes.put(i, MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_RECOMMEND);
                } else {
                    itemTypes.put(i, MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_RECOMMEND);
                }
            }
        }
    }

    // commodity section
    public void addCommodities(ArrayList<CommodityDetail> commodityList) {
        // A null or empty list is ignored. Nothing is rebuilt or notified here.
        if (commodityList != null && commodityList.size() > 0) {
            commodities.addAll(commodityList);
        }
    }

    public void clearCommodities() {
        if (commodities.size() > 0) {
            commodities.clear();
        }
    }

    public int getCommoditySectionCount() {
        // One extra row for the section header. An empty section has no header at all.
        if (commodities.size() > 0) {
            return commodities.size() + 1;
        }
        return 0;
    }

    public CommodityDetail getCommodity(int index) {
        // The index counts the header, so item i sits at position i+1. For example, with three
        // commodities, index 4 fails the size test (3 > 3) and returns null.
        if (commodities.size() > 0 && commodities.size() > index - 1) {
            return commodities.get(index - 1);
        }
        return null;
    }

    // coupon section
    public void addCoupons(ArrayList<Coupon> couponList) {
        // Like addCommodities, this only changes the list. The item types stay stale until a
        // recommend call rebuilds them.
        if (couponList != null && couponList.size() > 0) {
            coupons.addAll(couponList);
        }
    }

    public void clearCoupons() {
        if (coupons.size() > 0) {
            coupons.clear();
        }
    }

    public int getCouponSectionCount() {
        if (coupons.size() > 0) {
            return coupons.size() + 1;
        }
        return 0;
    }

    public Coupon getCoupon(int index) {
        // Skips the whole commodity section and the coupon header. For example, four commodity
        // rows and position 5 give coupons[0].
        if (coupons.size() > 0 && coupons.size() > index - getCommoditySectionCount() - 1) {
            return coupons.get(index - getCommoditySectionCount() - 1);
        }
        return null;
    }

    // recommend section
    public void addRecommends(ArrayList<Recommend> recommendList) {
        if (recommendList != null && recommendList.size() > 0) {
            recommends.addAll(recommendList);
        }
        // Runs even for null or empty input, so calling this with an empty list refreshes
        // positions after commodity or coupon changes.
        rebuildItemTypes();
        notifyDataSetChanged();
    }

    public void clearRecommends() {
        if (recommends.size() > 0) {
            recommends.clear();
        }
        // Like addRecommends, this rebuilds and notifies even when the list was already empty.
        rebuildItemTypes();
        notifyDataSetChanged();
    }

    public int getRecommendSectionCount() {
        if (recommends.size() > 0) {
            return recommends.size() + 1;
        }
        return 0;
    }

    public Recommend findRecommend(int index) {
        // Subtracts both earlier sections and the recommend header. For example, four commodity
        // rows plus four coupon rows put the header at 8, so position 9 gives recommends[0].
        if (recommends.size() > 0 && recommends.size() > index - getCommoditySectionCount() - getCouponSectionCount() - 1) {
            return recommends.get(index - getCommoditySectionCount() - getCouponSectionCount() - 1);
        }
        return null;
    }

    public Recommend getRecommendItem(int index) {
        return findRecommend(index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_COMMODITY.ordinal()) {
            return new MallDynamicAdapter$CommodityLabelViewHolder(this, layoutInflater.inflate(R.layout.item_mall_detail_commodity_label, parent, false), this);
        } else if (viewType == MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_COMMODITY.ordinal()) {
            return new MallDynamicAdapter$CommodityViewHolder(this, layoutInflater.inflate(R.layout.item_shop_product_info_view, parent, false), this);
        } else if (viewType == MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_COUPON.ordinal()) {
            return new MallDynamicAdapter$CouponLabelViewHolder(this, layoutInflater.inflate(R.layout.item_mall_detail_coupon_label, parent, false));
        } else if (viewType == MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_COUPON.ordinal()) {
            return new MallDynamicAdapter$CouponViewHolder(this, layoutInflater.inflate(R.layout.item_coupon_group_view, parent, false), this);
        } else if (viewType == MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_COUPON_NORMAL.ordinal()) {
            return new MallDynamicAdapter$CouponNormalViewHolder(this, layoutInflater.inflate(R.layout.item_coupon_normal_view, parent, false), this);
        } else if (viewType == MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_RECOMMEND.ordinal()) {
            return new MallDynamicAdapter$CouponLabelViewHolder(this, layoutInflater.inflate(R.layout.item_mall_detail_coupon_label, parent, false));
        }
        // Reached for ITEM_TYPE_RECOMMEND and for the -1 that getItemViewType returns for unmapped
        // positions.
        return new RecommendCardViewHolder(layoutInflater.inflate(R.layout.item_recommend_card, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MallDynamicAdapter$CommodityViewHolder) {
            MallDynamicAdapter$CommodityViewHolder commodityHolder = (MallDynamicAdapter$CommodityViewHolder) holder;
            commodityHolder.bindCommodity(getCommodity(position));
        } else if (holder instanceof MallDynamicAdapter$CouponLabelViewHolder) {
            MallDynamicAdapter$CouponLabelViewHolder couponLabelHolder = (MallDynamicAdapter$CouponLabelViewHolder) holder;
            // Because one holder class serves two headers, the stored type at this position
            // decides which label it shows.
            if (itemTypes != null && itemTypes.get(position).ordinal() == MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_COUPON.ordinal()) {
                couponLabelHolder.setLabelType(MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_COUPON.ordinal());
            } else {
                couponLabelHolder.setLabelType(MallDynamicAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_RECOMMEND.ordinal());
            }
        } else if (holder instanceof MallDynamicAdapter$CouponViewHolder) {
            MallDynamicAdapter$CouponViewHolder couponHolder = (MallDynamicAdapter$CouponViewHolder) holder;
            couponHolder.bindCoupon(getCoupon(position));
        } else if (holder instanceof MallDynamicAdapter$CouponNormalViewHolder) {
            MallDynamicAdapter$CouponNormalViewHolder couponHolder = (MallDynamicAdapter$CouponNormalViewHolder) holder;
            couponHolder.bindCoupon(getCoupon(position));
        } else if (holder instanceof RecommendCardViewHolder) {
            RecommendCardViewHolder recommendCardHolder = (RecommendCardViewHolder) holder;
            recommendCardHolder.bind(findRecommend(position), placeholderDrawable);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An unmapped position yields -1, which onCreateViewHolder turns into a recommend card.
        return itemTypes.get(position) != null ? itemTypes.get(position).ordinal() : -1;
    }

    @Override
    public int getItemCount() {
        // Each count already includes its header row, so an empty section adds nothing.
        return getCommoditySectionCount() + getCouponSectionCount() + getRecommendSectionCount();
    }

}
