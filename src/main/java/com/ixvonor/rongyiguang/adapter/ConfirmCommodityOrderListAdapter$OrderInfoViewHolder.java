/*
 * Displays one commodity line of the order: picture, name, specs, count, struck-through original
 * price, current price and a coupon line. The coupon text depends on the adapter's shared
 * rebateDetailMap and couponList, and a click on the coupon area reports this row's position to
 * the adapter's rebateChooseListener.
 */
package com.ixvonor.rongyiguang.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.RebateDetail;
import com.ixvonor.rongyiguang.bean.SpecColumnValues;
import com.ixvonor.rongyiguang.model.GetOrderModel;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

class ConfirmCommodityOrderListAdapter$OrderInfoViewHolder extends RecyclerView.ViewHolder {
   TextView currentPriceText;
   ImageView commodityImageView;
   TextView commodityNameText;
   TextView oldPriceText;
   TextView commodityInfoText;
   TextView couponText;
   View lineView;
   TextView orderNumberText;
   ConfirmCommodityOrderListAdapter adapter;

   ConfirmCommodityOrderListAdapter$OrderInfoViewHolder(View v, ConfirmCommodityOrderListAdapter adapter) {
      super(v);
      ButterKnife.inject(this, v);
      this.adapter = adapter;
   }

   public void bind(GetOrderModel.OrderDetailModel model, int position) {
      if(model != null) {
         // The first row hides its top divider. INVISIBLE still keeps the divider's space, so row
         // heights match.
         if(position == 0) {
            this.lineView.setVisibility(View.INVISIBLE);
         } else {
            this.lineView.setVisibility(View.VISIBLE);
         }

         int couponCount;
         // The map is keyed by commodityId. A matching entry shows that rebate's discount and
         // title. Otherwise the line shows how many coupons exist; for example, three coupons give
         // a count of 3, and a null list gives 0.
         if(this.adapter.rebateDetailMap != null && this.adapter.rebateDetailMap.size() > 0 && StringHelper.isNotEmpty(model.commodityId)) {
            if(this.adapter.rebateDetailMap.containsKey(model.commodityId)) {
               RebateDetail detail = (RebateDetail)this.adapter.rebateDetailMap.get(model.commodityId);
               this.couponText.setText(String.format(this.adapter.mContext.getString(R.string.rebate_detail_format), detail.discount, detail.title));
            } else {
               if(this.adapter.couponList != null) {
                  couponCount = this.adapter.couponList.size();
               } else {
                  couponCount = 0;
               }

               this.couponText.setText(String.format(this.adapter.mContext.getString(R.string.coupon_count_format), couponCount));
            }
         } else {
            if(this.adapter.couponList != null) {
               couponCount = this.adapter.couponList.size();
            } else {
               couponCount = 0;
            }

            this.couponText.setText(String.format(this.adapter.mContext.getString(R.string.coupon_count_format), couponCount));
         }

         // An empty picture URL sets the placeholder directly. Picasso shows the same placeholder
         // while loading and on error.
         if(StringHelper.isNotEmpty(model.commodityPic)) {
            Picasso.with(this.adapter.mContext).load(model.commodityPic).placeholder(R.drawable.commodity_placeholder).error(R.drawable.commodity_placeholder).into(this.commodityImageView);
         } else {
            this.commodityImageView.setImageResource(R.drawable.commodity_placeholder);
         }

         // A blank name skips setText, so a recycled row can keep the previous commodity's name.
         if(StringHelper.isNotEmpty(model.commodityName)) {
            this.commodityNameText.setText(model.commodityName);
         }

         if(model.specColumnValues != null && model.specColumnValues.size() > 0) {
            this.commodityInfoText.setText(SpecColumnValues.fromListToString(model.specColumnValues));
         } else {
            // The spec text is cleared so a recycled row does not show the specs of another
            // commodity.
            this.commodityInfoText.setText("");
         }

         // A count of 2 displays as X2.
         this.orderNumberText.setText(String.format("X%1$s", String.valueOf(model.num)));
         // strike through the original price
         this.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
         // Prices show two decimals after the yuan sign, so 12.5 becomes ￥12.50.
         this.oldPriceText.setText(String.format("￥%1$.2f", model.commodityOriginalPrice));
         this.currentPriceText.setText(String.format("￥%1$.2f", model.commodityCurrentPrice));
      }

   }

   void onChooseCouponClick() {
      if(this.adapter.rebateChooseListener != null) {
         // The holder's position is what the listener receives to tell which commodity row was
         // tapped.
         this.adapter.rebateChooseListener.onRebateChosen(this.getPosition());
      }

   }
}
