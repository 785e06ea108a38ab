/*
 * Lists customers in a RecyclerView with a single view type. Each holder gets the adapter so it
 * can read mContext and the showName flag when binding.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Customer;

public class CustomerAdapter extends BaseRecyclerViewAdapter<Customer> {
    /**
     * Names are shown by default. The flag is read by each holder on every bind.
     */
    boolean showName = true;

    public CustomerAdapter(Context context) {
        super(context);
    }

    /**
     * No change notification is sent. Rows already on screen keep their old name visibility until
     * they are rebound.
     */
    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerAdapter$CustomerViewHolder(layoutInflater.inflate(R.layout.rv_list_item_customer, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerAdapter$CustomerViewHolder) {
            ((CustomerAdapter$CustomerViewHolder) holder).bind(getItem(position));
        }
    }
}
