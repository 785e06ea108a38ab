/*
 * Feeds the confirm-order list, turning each CommodityOrderDetail into one row with an image,
 * name, spec text, quantity, struck-through original price, current price and a coupon label. The
 * coupon label reads rebate data from the ConfirmOrderListAdapter passed to the constructor. Row
 * holders add themselves to viewHolders. They call back through changeListener when a quantity
 * changes and through itemClickListener when a coupon is tapped. A listener left null makes its
 * callback do nothing.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityOrderDetail;
import com.ixvonor.rongyiguang.bean.RebateDetail;
import com.ixvonor.rongyiguang.bean.SpecColumnValues;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.CustSelectNumber;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ConfirmOrderAdapter extends BaseRecyclerViewAdapter<CommodityOrderDetail>{

    /**
     * Filled by OrderViewHolder's constructor, with one entry per created holder.
     */
    public ArrayList<ConfirmOrderAdapter$OrderViewHolder> viewHolders = new ArrayList<ConfirmOrderAdapter$OrderViewHolder>();
    public ArrayList<CustSelectNumber> selectNumbers = new ArrayList<CustSelectNumber>();
    /**
     * Supplies rebateMap and getRebatesByCommodity, which build each row's coupon label.
     */
    ConfirmOrderListAdapter listAdapter;

    ConfirmOrderAdapter$ChangeListener changeListener;
    OnRecyclerViewClickListener itemClickListener;


    public void setChangeListener(ConfirmOrderAdapter$ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnItemClickListener(OnRecyclerViewClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public ConfirmOrderAdapter(Context context, ConfirmOrderListAdapter adapter) {
        super(context);

        this.listAdapter = adapter;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ConfirmOrderAdapter$OrderViewHolder(layoutInflater.inflate(R.layout.item_confirm_order2, parent, false), this);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ConfirmOrderAdapter$OrderViewHolder orderViewHolder = (ConfirmOrderAdapter$OrderViewHolder) holder;
        if(orderViewHolder == null)
            return;

        CommodityOrderDetail detail = items.get(position);
        if(detail == null)
            return;

        // Only the first row hides its line view. Both branches set the visibility because holders
        // are recycled across positions.
        if(position == 0){
            orderViewHolder.lineView.setVisibility(View.INVISIBLE);
        }
        else {
            orderViewHolder.lineView.setVisibility(View.VISIBLE);
        }

        // A rebate with isShowCheck shows its discount and title. Otherwise the label shows the
        // number of coupons for the commodity, or the choose-coupon prompt when there is no rebate
        // entry or no coupon list.
        if(listAdapter.rebateMap != null && listAdapter.rebateMap.size() > 0 && listAdapter.rebateMap.containsKey(detail.commodityId)){

            RebateDetail rebate = listAdapter.rebateMap.get(detail.commodityId);
            if(rebate.isShowCheck){
                orderViewHolder.couponView.setText(String.format(mContext.getString(R.string.coupons_reduced), rebate.discount, rebate.title));
            } else {

                ArrayList<RebateDetail> commodityCoupons = listAdapter.getRebatesByCommodity(detail.commodityId);
                if(commodityCoupons != null){
                    orderViewHolder.couponView.setText(String.format(mContext.getString(R.string.format_coupons_number2), commodityCoupons.size()));
                } else {
                    orderViewHolder.couponView.setText(mContext.getString(R.string.choose_coupon));
                }
            }
        } else {
            orderViewHolder.couponView.setText(mContext.getString(R.string.choose_coupon));
        }

        // Image
        if (StringHelper.isNotEmpty(detail.commodityPic)) {
            Picasso.with(mContext).load(detail.commodityPic).placeholder(R.drawable.bg_default).into(orderViewHolder.imageView);
        } else {
            orderViewHolder.imageView.setImageResource(R.drawable.bg_default);
        }

        // Name
        if(StringHelper.isNotEmpty(detail.commodityName)){
            orderViewHolder.nameView.setText(detail.commodityName);
        }

        // Info
        if (detail.specColumnValues != null && detail.specColumnValues.size() > 0) {
            // SpecColumnValues.fromListToString joins the spec values. A null or empty list clears
            // the text, so a recycled row shows no spec.
            orderViewHolder.infoView.setText(SpecColumnValues.fromListToString(detail.specColumnValues));

        } else {
            orderViewHolder.infoView.setText("");
        }

        // Quantity is shown as "X" followed by the number, for example "X3".
        orderViewHolder.orderNumberView.setText("X" + String.valueOf(detail.num));

        orderViewHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        orderViewHolder.originalPriceView.setText("\uffe5" + detail.commodityOriginalPrice);
        orderViewHolder.currentPriceView.setText("\uffe5" + detail.commodityCurrentPrice);
    }
}
