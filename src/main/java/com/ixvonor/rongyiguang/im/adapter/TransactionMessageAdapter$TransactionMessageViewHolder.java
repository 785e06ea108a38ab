/*
 * Row holder for the transaction message list. The constructor fills its view fields through
 * ButterKnife and keeps the owning adapter for its context and items. bind copies one message's
 * text, date, formatted order number and image into those views. A tap reaches openOrderDetail,
 * which opens the order detail screen for the item at the holder's current position.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.im.domain.TransactionMessage;
import com.ixvonor.rongyiguang.ui.MyOrderDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

class TransactionMessageAdapter$TransactionMessageViewHolder
    extends RecyclerView.ViewHolder
{
    TextView orderNumberView;
    TextView dateView;
    ImageView iconView;
    TextView messageView;
    TransactionMessageAdapter adapter;

    TransactionMessageAdapter$TransactionMessageViewHolder(View itemView, TransactionMessageAdapter adapter)
    {
        super(itemView);
        // Injection has to happen before bind runs, because bind dereferences every view field
        // that it fills.
        ButterKnife.inject(this, itemView);
        this.adapter = adapter;
    }

    void openOrderDetail()
    {
        // If the item at this position is null or has an empty order number, the tap does nothing.
        TransactionMessage message = this.adapter.getItem(getLayoutPosition());
        if ((message != null) && (StringHelper.isNotEmpty(message.orderNumber)))
        {
            Intent intent = new Intent(this.adapter.mContext, MyOrderDetailActivity.class);
            intent.putExtra("id", message.orderNumber);
            this.adapter.mContext.startActivity(intent);
        }
    }

    public void bind(TransactionMessage message)
    {
        // For a null message the views keep whatever this recycled row showed before.
        if (message != null)
        {
            if (StringHelper.isNotEmpty(message.message)) {
                this.messageView.setText(message.message);
            } else {
                // Empty fields are set to "" rather than skipped, so a recycled row never keeps an
                // older message's text.
                this.messageView.setText("");
            }

            if (StringHelper.isNotEmpty(message.date)) {
                this.dateView.setText(message.date);
            } else {
                this.dateView.setText("");
            }

            if (StringHelper.isNotEmpty(message.orderNumber)) {
                this.orderNumberView.setText(String.format(this.adapter.mContext.getString(R.string.transaction_order_number_format), message.orderNumber));
            } else {
                // A single space fills the format, so the label still shows without a number.
                this.orderNumberView.setText(String.format(this.adapter.mContext.getString(R.string.transaction_order_number_format), " "));
            }

            if (StringHelper.isNotEmpty(message.image))
            {
                // The placeholder shows while the image loads and stays if the load fails.
                Picasso.with(this.adapter.mContext).load(message.image).placeholder(R.drawable.img_list_placeholder).error(R.drawable.img_list_placeholder).into(this.iconView);
            }
            else {
                this.iconView.setImageResource(R.drawable.img_list_placeholder);
            }
        }
    }
}
