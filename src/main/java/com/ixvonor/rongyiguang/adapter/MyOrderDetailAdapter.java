/*
 * Lists the sub-orders of one order, creating an OrderViewHolder per row and delegating all
 * filling to its bind. The order id given through setOrderId is shared by every row and is read
 * when a refund link is clicked.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.MyOrderListModel;

public class MyOrderDetailAdapter extends BaseRecyclerViewAdapter<MyOrderListModel.sonOrder> {

    /**
     * Null until setOrderId is called; each row's refund click reads it at click time.
     */
    String orderId;

    public MyOrderDetailAdapter(Context context) {
        super(context);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyOrderDetailAdapter$OrderViewHolder(layoutInflater.
                inflate(R.layout.item_order_detail, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyOrderDetailAdapter$OrderViewHolder) {
            ((MyOrderDetailAdapter$OrderViewHolder) holder).bind(getItem(position));
        }
    }
}
