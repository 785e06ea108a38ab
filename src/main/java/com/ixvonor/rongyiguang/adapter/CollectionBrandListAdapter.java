/*
 * Shows a list of BrandDetail items from the base adapter's items list. Each row gets a logo
 * loaded with Picasso, the brand name and a description, and its holder handles taps that open
 * brand details.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.BrandDetail;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

public class CollectionBrandListAdapter extends BaseRecyclerViewAdapter<BrandDetail> {
    public CollectionBrandListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, since RecyclerView attaches the row
        // itself.
        return new CollectionBrandListAdapter$ViewHolder(this.layoutInflater.inflate(R.layout.item_collection_brand_list, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        CollectionBrandListAdapter$ViewHolder viewHolder = (CollectionBrandListAdapter$ViewHolder) holder;
        BrandDetail brandDetail = this.items.get(position);
        // Each field is set only when it is non-empty. Otherwise it is cleared, so a recycled holder
        // does not keep what the previous brand bound.
        if (StringHelper.isNotEmpty(brandDetail.logo)) {
            // Picasso shows the placeholder while the logo URL loads.
            Picasso.with(this.mContext).load(brandDetail.logo).placeholder(R.drawable.activity_placeholder).into(viewHolder.logoView);
        } else {
            // Cancelling the pending request keeps an older load from landing in a recycled logo
            // view after the placeholder is set.
            Picasso.with(this.mContext).cancelRequest(viewHolder.logoView);
            viewHolder.logoView.setImageResource(R.drawable.activity_placeholder);
        }
        if (StringHelper.isNotEmpty(brandDetail.brandName)) {
            viewHolder.brandNameView.setText(brandDetail.brandName);
        } else {
            viewHolder.brandNameView.setText("");
        }
        if (StringHelper.isNotEmpty(brandDetail.brandDescription)) {
            viewHolder.descriptionView.setText(brandDetail.brandDescription);
        } else {
            viewHolder.descriptionView.setText("");
        }
    }
}
