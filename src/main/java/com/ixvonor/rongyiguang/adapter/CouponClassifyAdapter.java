/*
 * Lists coupon categories (Filter items) in a RecyclerView with a single view type.
 * onCreateViewHolder inflates the category row and hands the adapter to each holder.
 * onBindViewHolder passes the item at the position to the holder's bind. The holders call back
 * into the adapter for mContext and getItem, both inherited from BaseRecyclerViewAdapter.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;

/**
 * Recycler adapter listing coupon categories.
 */
public class CouponClassifyAdapter extends BaseRecyclerViewAdapter<Filter> {

    /**
     * Constructor
     *
     * @param context The current context
     */
    public CouponClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params come from it.
        return new CouponClassifyAdapter$CouponClassifyViewHolder(layoutInflater.inflate(R.layout.rv_list_item_coupon_classify, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type check means any holder of another class is left unbound instead of failing the
        // cast.
        if (holder instanceof CouponClassifyAdapter$CouponClassifyViewHolder) {
            ((CouponClassifyAdapter$CouponClassifyViewHolder) holder).bind(getItem(position));
        }
    }
}
