/*
 * Adapter for a single-choice list of categories. Every row uses the same card layout and a
 * NameViewHolder. The selected row index lives here in currentPosition: holders read it during
 * bind and write it on click. Callers may preset the selection and receive taps through the
 * registered listener.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Category;

public class CommodityCategorySpecAdapter extends BaseRecyclerViewAdapter<Category> {

    OnRecyclerViewClickListener onRecyclerViewClickListener;
    /**
     * -1 means no row is selected, since it matches no adapter position.
     */
    int currentPosition = -1;

    public CommodityCategorySpecAdapter(Context context) {
        super(context);
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener onRecyclerViewClickListener) {
        this.onRecyclerViewClickListener = onRecyclerViewClickListener;
    }

    /**
     * Only stores the index and redraws nothing, so callers must refresh the list for the new
     * highlight to show.
     */
    public void setCurrentPosition(int pos) {
        currentPosition = pos;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = layoutInflater.inflate(R.layout.item_district_view_card, parent, false);
            return new CommodityCategorySpecAdapter$NameViewHolder(view, this);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CommodityCategorySpecAdapter$NameViewHolder) {

            ((CommodityCategorySpecAdapter$NameViewHolder) holder).bind(getItem(position), position);
        }

    }
}
