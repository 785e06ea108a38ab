/*
 * Lays out the deductible-coupon picker as two optional sections, each a heading row followed by
 * its coupons: available coupons first, then unavailable ones. itemTypes maps each adapter
 * position to a row kind and must be rebuilt whenever either list changes, because getItemViewType
 * and the holder's click check both read it. getCoupon turns a position back into a coupon by
 * skipping the heading rows. selectedCode and selectedPosition record the single chosen coupon,
 * which the holders read and update.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.DeductibleCoupon;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseDeductibleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    final         Context        mContext;
    private ArrayList<DeductibleCoupon> availableCoupons   = new ArrayList<DeductibleCoupon>();
    private ArrayList<DeductibleCoupon> unavailableCoupons = new ArrayList<DeductibleCoupon>();
    /**
     * Holds the code of the chosen coupon; null or empty means nothing is chosen, and bind
     * compares it with each coupon's code.
     */
    protected String selectedCode;
    int           selectedPosition = -1;

    public ChooseDeductibleAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        rebuildItemTypes();
    }

    HashMap<Integer, ChooseDeductibleAdapter$ITEM_TYPE> itemTypes = new HashMap<>();

    /**
     * For example, 2 available and 3 unavailable coupons give: 0 = available heading, 1 to 2 =
     * available coupons, 3 = unavailable heading, 4 to 6 = unavailable coupons.
     */
    private void rebuildItemTypes() {
        itemTypes.clear();
        if (availableCoupons.size() > 0) {

            for (int i = 0; i < getAvailableCount(); i++) {
                if (i == 0) {
                    itemTypes.put(i, ChooseDeductibleAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_AVAILABLE);
                } else {
                    itemTypes.put(i, ChooseDeductibleAdapter$ITEM_TYPE.ITEM_TYPE_AVAILABLE_COUPON);
                }
            }
        }
        if (unavailableCoupons.size() > 0) {
            for (int i = getAvailableCount(); i < getAvailableCount() + getUnavailableCount(); i++) {
                if (i == getAvailableCount()) {
                    itemTypes.put(i, ChooseDeductibleAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_UNAVAILABLE);
                } else {
                    itemTypes.put(i, ChooseDeductibleAdapter$ITEM_TYPE.ITEM_TYPE_UNAVAILABLE_COUPON);
                }
            }
        }
    }

    /**
     * A null or empty list leaves both the coupons and the selected code unchanged. Item types are
     * not rebuilt here, so the layout only follows after a later addUnavailableCoupons or
     * clearUnavailableCoupons call.
     */
    public void addAvailableCoupons(ArrayList<DeductibleCoupon> coupons, String selecedCode) {
        if (null != coupons && coupons.size() >= 1) {
            availableCoupons.addAll(coupons);
            this.selectedCode = selecedCode;
        }
    }

    /**
     * Like addAvailableCoupons, this leaves itemTypes and the shown rows unchanged until the next
     * rebuild.
     */
    public void clearAvailableCoupons() {
        if (availableCoupons.size() >= 1) {
            availableCoupons.clear();
        }
    }

    public int getAvailableCount() {
        if (availableCoupons.size() > 0) {
            return availableCoupons.size() + 1;//加个标题
        } else {
            return 0;
        }
    }

    public int getUnavailableCount() {
        if (unavailableCoupons.size() > 0) {
            return unavailableCoupons.size() + 1;//加个标题
        } else {
            return 0;
        }
    }

    public void clearUnavailableCoupons() {
        if (unavailableCoupons.size() >= 1) {
            unavailableCoupons.clear();
        }
        rebuildItemTypes();
        notifyDataSetChanged();
    }

    /**
     * Null or empty input adds nothing but still rebuilds and refreshes the list, which also picks
     * up earlier changes to the available list.
     */
    public void addUnavailableCoupons(ArrayList<DeductibleCoupon> coupons) {
        if (null != coupons && coupons.size() >= 1) {
            unavailableCoupons.addAll(coupons);
        }
        rebuildItemTypes();
        notifyDataSetChanged();
    }

    /**
     * Maps an adapter position to its coupon, returning null for the unavailable heading and for
     * positions past the unavailable list. With 2 available coupons, positions 1 and 2 give
     * available indexes 0 and 1, and position 5 gives unavailable index 5 - 3 - 1 = 1.
     */
    public DeductibleCoupon getCoupon(int position) {
        DeductibleCoupon coupon = null;
        if (availableCoupons.size() > 0) {

            if (position < getAvailableCount()) {
                coupon = availableCoupons.get(position - 1);
            } else if (position > getAvailableCount()) {
                int index = position - getAvailableCount() - 1;
                if (index >= 0 && index < unavailableCoupons.size()) {
                    coupon = unavailableCoupons.get(index);
                }
            }
        } else {
            // With no available section, the unavailable heading sits at position 0 and
            // unavailable coupon k sits at position k + 1.
            if (unavailableCoupons.size() > 0 && position < getUnavailableCount()) {
                coupon = unavailableCoupons.get(position - 1);
            }
        }

        return coupon;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an ordinal from getItemViewType. The unavailable-coupon kind and the -1
        // returned for unmapped positions both fall to the last branch and reuse the coupon
        // layout.
        if (viewType == ChooseDeductibleAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_AVAILABLE.ordinal()) {
            return new ChooseDeductibleAdapter$LabelViewHolder(inflater.inflate(R.layout.item_choose_deductible_coupon_label, parent, false));
        } else if (viewType == ChooseDeductibleAdapter$ITEM_TYPE.ITEM_TYPE_AVAILABLE_COUPON.ordinal()) {
            return new ChooseDeductibleAdapter$DeductibleCouponViewHolder(inflater.inflate(R.layout.item_choose_deductible_coupon, parent, false), this);
        } else if (viewType == ChooseDeductibleAdapter$ITEM_TYPE.ITEM_TYPE_LABEL_UNAVAILABLE.ordinal()) {
            return new ChooseDeductibleAdapter$UnavailableViewHolder(this, inflater.inflate(R.layout.item_choose_deductible_coupon_label2, parent, false));
        }else  {
            return new ChooseDeductibleAdapter$DeductibleCouponViewHolder(inflater.inflate(R.layout.item_choose_deductible_coupon, parent, false), this);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The available heading gets no binding, and the unavailable heading only toggles its
        // empty view.
        if (holder instanceof ChooseDeductibleAdapter$DeductibleCouponViewHolder) {
            ((ChooseDeductibleAdapter$DeductibleCouponViewHolder) holder).bind(getCoupon(position), position);
        } else if (holder instanceof ChooseDeductibleAdapter$UnavailableViewHolder) {
            ((ChooseDeductibleAdapter$UnavailableViewHolder) holder).setEmptyVisible(this.availableCoupons.size() > 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (itemTypes.get(position) != null) {
            return itemTypes.get(position).ordinal();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Each non-empty section counts its coupons plus one heading; for example, 2 and 3 coupons
        // give 3 + 4 = 7 rows.
        return getAvailableCount() + getUnavailableCount();
    }

}
