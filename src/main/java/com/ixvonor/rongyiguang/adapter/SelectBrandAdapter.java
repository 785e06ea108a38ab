/*
 * RecyclerView adapter for BrandDetail items that can be picked one at a time. It creates
 * logo-only rows, binds each row through its holder and reports clicks to an optional listener.
 * Unless showAll is set, only the first eight items are counted. currentPosition records the
 * selected row for the holders to read and update.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.BrandDetail;

public class SelectBrandAdapter extends BaseRecyclerViewAdapter<BrandDetail> {

    /**
     * Optional. Holders call it only when it is non-null.
     */
    OnRecyclerViewClickListener clickListener;
    private boolean showAll = false;
    /**
     * Index of the selected row, or -1 for none. Holders read and rewrite it in selectBrand.
     * setCurrentPosition only stores the value: it changes no item's checked flag and redraws
     * nothing.
     */
    int currentPosition = -1;

    public SelectBrandAdapter(Context context) {
        super(context);
    }

    public void setClickListener(OnRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setShowAll(boolean mShowAll) {

        this.showAll = mShowAll;
        // A full redraw is needed because the flag changes what getItemCount returns.
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter is passed twice, once as the holder's owner and once as its list source.
        return new SelectBrandAdapter$SelectBrandViewHolder(this, layoutInflater.inflate(R.layout.item_select_brand, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectBrandAdapter$SelectBrandViewHolder) {
            ((SelectBrandAdapter$SelectBrandViewHolder) holder).bind(getItem(position));
        }
    }

    // Unless all brands are shown, at most eight are listed.
    @Override
    public int getItemCount() {
        int count = 0;
        if (showAll) {
            if (items != null) {
                count = items.size();
            }
        } else {
            if (items != null) {
                // Example: 12 items give 8 rows, 5 items give 5, and null items give 0 in either
                // mode.
                count = items.size() > 8 ? 8 : items.size();
            }
        }
        return count;
    }
}
