/*
 * Shows ActivityRecommend items as sign-in cells in a RecyclerView. Each holder receives this
 * adapter twice and reads the listener and context from it.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ActivityRecommend;

public class HomeSignInAdapter extends BaseRecyclerViewAdapter<ActivityRecommend> {
    /**
     * Package-visible so the holder can read it; while null, taps do nothing.
     */
    PictureAdapter$RecyclerViewListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_home_quick_entry, parent, false);
        return new HomeSignInAdapter$HomeSignInViewHolder(this, view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeSignInAdapter$HomeSignInViewHolder) {
            ((HomeSignInAdapter$HomeSignInViewHolder) holder).bind(items.get(position));
        }
    }

    /**
     * Being protected, this constructor can be used only by subclasses and code in this package;
     * it hands the base class null.
     */
    protected HomeSignInAdapter() {
        super(null);
    }
}
