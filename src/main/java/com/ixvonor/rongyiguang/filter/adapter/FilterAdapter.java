/*
 * Shows Filter items in a RecyclerView and reports taps by filter id. onBindViewHolder writes each
 * filter's name into the row and stores its id as the row view's tag. The holder's listener on the
 * inner layout passes the clicked view's tag, as a string, to itemClickListener when one is set.
 */
package com.ixvonor.rongyiguang.filter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.filter.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 分类adapter
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Filter> filters;
    private LayoutInflater inflater;
    /**
     * Assigned from within the package; while it is null, taps are ignored.
     */
    OnRecyclerViewItemClickListener itemClickListener;

    public FilterAdapter(Context context, ArrayList<Filter> filters) {
        this.filters = filters;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so the layout params come from the
        // RecyclerView while the RecyclerView still attaches the row itself.
        return new FilterViewHolder(this, inflater.inflate(R.layout.item_filter_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder vh = (FilterViewHolder) holder;
        vh.nameView.setText(filters.get(position).name);
        vh.itemView.setTag(filters.get(position).id);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return filters == null ? 0 : filters.size();
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps its adapter, so a tap reads whatever listener the adapter holds at tap
         * time rather than at creation.
         */
        final FilterAdapter adapter;

        ImageView iconView;
        TextView nameView;
        LinearLayout layoutFilter;

        public FilterViewHolder(final FilterAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // inject must run before the listener is set because it fills layoutFilter.
            ButterKnife.inject(this, itemView);
            layoutFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.itemClickListener != null) {
                        adapter.itemClickListener.onItemClick(v.getTag().toString());
                    }
                }
            });
        }

    }
}
