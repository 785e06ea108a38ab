/*
 * Lists transit route options in a RecyclerView, one row per RoutePlanParam showing its line name
 * and a summary of time and steps. Each holder keeps a reference to its adapter. This lets a
 * detail click routed to onDetailClick reach whatever OnRecyclerViewClickListener is set at that
 * moment, passing the row's position.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.param.RoutePlanParam;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class TransitLineAdapter extends BaseRecyclerViewAdapter<RoutePlanParam> {
    /**
     * Read by each holder at click time, so it can be set or replaced after rows are created.
     */
    OnRecyclerViewClickListener recyclerClickListener;

    public TransitLineAdapter(Context context) {
        super(context);
    }

    public void setRecyclerClickListener(OnRecyclerViewClickListener recyclerClickListener) {
        this.recyclerClickListener = recyclerClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only this holder type, so every row passes this check.
        if (holder instanceof TransitLineViewHolder) {
            // An empty or missing line name falls back to the unknow_route string resource.
            if (StringHelper.isNotEmpty(items.get(position).lineName)) {
                ((TransitLineViewHolder) holder).tvName.setText(items.get(position).lineName);
            } else {
                ((TransitLineViewHolder) holder).tvName.setText(R.string.unknow_route);
            }
            ((TransitLineViewHolder) holder).tvInfo.setText(
                    items.get(position).useTime + " | " + items.get(position).stepNum);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransitLineViewHolder(
                layoutInflater.inflate(R.layout.transit_line_item, parent, false), this);
    }

    public static class TransitLineViewHolder extends RecyclerView.ViewHolder {
        TransitLineAdapter adapter;

        TextView tvName;
        TextView tvInfo;

        public TransitLineViewHolder(View itemView, TransitLineAdapter adapter) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.adapter = adapter;
        }

        void onDetailClick() {
            // The listener is optional; with none set, detail taps do nothing.
            if (adapter.recyclerClickListener != null) {
                adapter.recyclerClickListener.onItemClick(getPosition());
            }
        }
    }
}
