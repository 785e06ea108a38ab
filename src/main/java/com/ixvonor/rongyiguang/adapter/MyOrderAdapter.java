/*
 * Lists sub-orders (SonOrderDetail) in a RecyclerView. Each row shows a picture, name,
 * struck-through original price, spec info, current price, count, a safeguarding label and a
 * refund status text. onBindViewHolder looks up the item by position and hands it to the holder's
 * bind, which fills the views. The holder keeps a reference to its adapter to reach the context
 * and the click listener. A row tap reports only the adapter position, with parent and view passed
 * as null and id 0.
 */
package com.ixvonor.rongyiguang.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.SonOrderDetail;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class MyOrderAdapter extends BaseRecyclerViewAdapter<SonOrderDetail> {


    /**
     * Read by a holder at the moment of each tap, so setting it affects rows already on screen.
     */
    AdapterView.OnItemClickListener itemClickListener;

    /**
     * Starts the base adapter with null data.
     */
    protected MyOrderAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(this,layoutInflater.inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof OrderViewHolder) {
            OrderViewHolder orderViewHolder= (OrderViewHolder) holder;
            SonOrderDetail son=getItem(position);
            orderViewHolder.bind(son);
        }
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder{
        final MyOrderAdapter adapter;
        ImageView imageView;
        TextView nameView;
        TextView oldPriceView;
        TextView infoView;
        TextView currentPriceView;
        TextView countView;
        TextView evaluateView;
        TextView handleInfoView;

        OrderViewHolder(MyOrderAdapter adapter,View itemView) {
            super(itemView);
            this.adapter=adapter;
            ButterKnife.inject(this,itemView);
        }

        void onItemClick(View v){
            if(adapter.itemClickListener!=null){
                // getPosition gives the holder's position at click time; since parent, view and id
                // are null, null and 0, listeners must rely on the position alone.
                adapter.itemClickListener.onItemClick(null,null,getPosition(),0);
            }
        }

        void bind(SonOrderDetail detail){
            if(detail==null){
                return;
            }
            if(StringHelper.isNotEmpty(detail.commodityPic)){
                Picasso.with(adapter.mContext).load(detail.commodityPic).placeholder(R.drawable.activity_placeholder).into(imageView);
            }else{
                // The pending Picasso request for this recycled view is cancelled first so a late
                // load cannot replace the placeholder.
                Picasso.with(adapter.mContext).cancelRequest(imageView);
                imageView.setImageResource(R.drawable.activity_placeholder);
            }
            // Cleared first so a recycled row does not keep the previous name when commodityName
            // is empty.
            nameView.setText("");
            if(StringHelper.isNotEmpty(detail.commodityName)){
                nameView.setText(detail.commodityName);
            }
            oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            oldPriceView.setText(String.format(adapter.mContext.getString(R.string.price_symbol_format), Utils.formatTwoDecimals(detail.getCommodityOriginalPrice())));
            infoView.setText(detail.getSpecInfo());
            currentPriceView.setText(String.format(adapter.mContext.getString(R.string.price_symbol_format),Utils.formatTwoDecimals(detail.getCommodityCurrentPrice())));
            countView.setText(String.format(adapter.mContext.getString(R.string.count_format),String.valueOf(detail.num)));
            if(detail.isOrderStatusProtect()){
                evaluateView.setVisibility(View.VISIBLE);
                evaluateView.setText(R.string.safeguarding);
            }else {
                evaluateView.setText("");
                evaluateView.setVisibility(View.GONE);
            }
            // refundStatus is a string parsed with Integer.valueOf, and a non-numeric value throws
            // NumberFormatException; an empty value maps to 0, which shows an empty text.
            if(StringHelper.isNotEmpty(detail.refundStatus)){
                handleInfoView.setText(getRefundStatusText(Integer.valueOf(detail.refundStatus)));
            }else{
                handleInfoView.setText(getRefundStatusText(0));
            }
        }

        /**
         * Maps a refund status to its text. 2, 4 and 5 keep the default text, 1 has its own
         * text, and 3 and 6 share one. Any other value, such as 0 (no refund), yields an empty
         * string.
         */
        private String getRefundStatusText(int type){
            int resId=R.string.refund_status_processing;
            switch (type){
                case 1:
                    resId=R.string.refund_status_applying;
                    break;
                case 2:
                case 4:
                case 5:
                    break;
                case 3:
                    resId=R.string.refund_status_finished;
                    break;
                case 6:
                    resId=R.string.refund_status_finished;
                    break;
                default:
                    resId=-1;
                    break;
            }
            // -1 marks the "no text" case, so no resource lookup happens; for example 6 gives the
            // finished text and 4 keeps the processing default.
            return resId==-1 ? "" : adapter.mContext.getString(resId);
        }
    }


}
