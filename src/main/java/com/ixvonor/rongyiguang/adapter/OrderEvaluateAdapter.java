/*
 * Shows the sub-order items to be rated, one row per SonOrderDetail, with picture, name,
 * struck-through original price, spec info, current price and count. Creating a row hands this
 * adapter to its holder, which adds its editable views to viewShows and writes clickedPosition on
 * chooser clicks. Binding fills only the product views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.SonOrderDetail;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OrderEvaluateAdapter extends BaseRecyclerViewAdapter<SonOrderDetail> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderEvaluateAdapter$OrderEvaluateHolder(this, layoutInflater.inflate(R.layout.item_order_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder or a null item leaves the row unbound instead of throwing.
        OrderEvaluateAdapter$OrderEvaluateHolder viewHolder = (OrderEvaluateAdapter$OrderEvaluateHolder) holder;
        if (viewHolder != null) {
            SonOrderDetail SonOrderDetail = items.get(position);
            if (SonOrderDetail != null) {

                // With no picture URL, the placeholder drawable is set directly, so these rows
                // show the same image Picasso uses while loading.
                if (StringHelper.isNotEmpty(SonOrderDetail.commodityPic)) {
                    Picasso.with(mContext).load(SonOrderDetail.commodityPic).placeholder(R.drawable.default_s_469).into(viewHolder.ivImg);
                } else {
                    viewHolder.ivImg.setImageResource(R.drawable.default_s_469);
                }

                if (StringHelper.isNotEmpty(SonOrderDetail.commodityName)) {
                    viewHolder.tvCommodityName.setText(SonOrderDetail.commodityName);
                }
                // setFlags replaces the paint's whole flag set with the strike-through flag; it
                // does not add the flag to the existing ones.
                viewHolder.tvOlderPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.tvOlderPrice.setText(Utils.formatTwoDecimals(SonOrderDetail.getCommodityOriginalPrice()));

                viewHolder.tvCommodityInfo.setText(SonOrderDetail.getSpecInfo());
                viewHolder.tvCurrentPrice.setText(Utils.formatTwoDecimals(SonOrderDetail.getCommodityCurrentPrice()));
                viewHolder.tvCommodityCount.setText(String.valueOf(SonOrderDetail.num));

            }
        }
    }

    /**
     * 编辑改变的view
     */
    ArrayList<OrderEvaluateAdapter$ViewShow> viewShows = new ArrayList<OrderEvaluateAdapter$ViewShow>();

    /**
     * Adapter position of the last row whose picture chooser was clicked, written by the holder's
     * onClick. It starts at 0, so before any click it points at row 0.
     */
    int clickedPosition;

    protected OrderEvaluateAdapter() {
        super(null);
    }

}
