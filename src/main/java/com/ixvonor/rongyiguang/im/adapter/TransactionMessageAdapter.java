/*
 * Adapter for transaction messages. It inflates one row layout per new holder and passes each
 * position's item to that holder's bind. The inflater, context and item lookup are inherited from
 * BaseRecyclerViewAdapter.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.BaseRecyclerViewAdapter;
import com.ixvonor.rongyiguang.im.domain.TransactionMessage;

public class TransactionMessageAdapter extends BaseRecyclerViewAdapter<TransactionMessage> {

    public TransactionMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the row take the layout params that parent would give it.
        TransactionMessageAdapter$TransactionMessageViewHolder viewHolder=new TransactionMessageAdapter$TransactionMessageViewHolder(layoutInflater.inflate(R.layout.item_transaction_message,parent,false),this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left unbound.
        if (viewHolder instanceof TransactionMessageAdapter$TransactionMessageViewHolder) {
            ((TransactionMessageAdapter$TransactionMessageViewHolder) viewHolder).bind(getItem(position));
        }
    }

}
