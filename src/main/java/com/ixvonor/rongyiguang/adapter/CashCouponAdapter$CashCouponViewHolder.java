/*
 * Holds the views of one cash coupon row and fills them from a
 * CashCouponListModel.CashCouponListItem. The constructor has ButterKnife fill the view fields
 * first and then keeps the adapter. The adapter's mContext supplies strings and resources, and its
 * getItem serves click lookups. bindItem runs on each bind, and openDetail runs from the injected
 * click listener to open GroupCouponDetailActivity for the row.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CashCouponListModel;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import net.calmemex.android.view.SimpleTagImageView;

public class CashCouponAdapter$CashCouponViewHolder extends RecyclerView.ViewHolder {
   TextView tvTitle;
   TextView tvName;
   TextView tvDistance;
   TextView tvOriginalPrice;
   SimpleTagImageView ivLogo;
   TextView tvPrice;
   TextView tvSaleNum;
   private CashCouponAdapter adapter;

   public CashCouponAdapter$CashCouponViewHolder(View view, CashCouponAdapter adapter) {
      super(view);
      ButterKnife.inject(this, view);
      this.adapter = adapter;
   }

   /**
    * A null item leaves every view as it was. Text views are written only when their source field
    * is non-empty, so a recycled row keeps the text it showed before for any field the new item
    * lacks.
    */
   final void bindItem(CashCouponListModel.CashCouponListItem item) {
      if(item != null) {
         if(StringHelper.isNotEmpty(item.picUrl)) {
            Picasso.with(this.adapter.mContext).load(item.picUrl).placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(this.ivLogo);
         } else {
            this.ivLogo.setImageResource(R.drawable.activity_placeholder);
         }

         // The else branch resets the tag width to 0, so a recycled logo does not keep the 8dp
         // width set for an earlier limit-buy row.
         if(item.isLimitBuy) {
            this.ivLogo.setTagWidth(Utils.dip2px(this.adapter.mContext, 8.0F));
            this.ivLogo.setTagText(this.adapter.mContext.getResources().getString(R.string.limit_buy_tag));
            this.ivLogo.setTagBackgroundColor(this.adapter.mContext.getResources().getColor(R.color.main_pink));
         } else {
            this.ivLogo.setTagWidth(0);
         }

         if(StringHelper.isNotEmpty(item.shopName)) {
            this.tvName.setText(item.shopName);
         }

         if(StringHelper.isNotEmpty(item.voucherName)) {
            this.tvTitle.setText(item.voucherName);
         }

         if(StringHelper.isNotEmpty(item.currPrice)) {
            this.tvPrice.setText(String.format(this.adapter.mContext.getString(R.string.price_yuan_format), item.currPrice));
         }

         // strike-through the original price
         this.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
         if(StringHelper.isNotEmpty(item.origPrice)) {
            this.tvOriginalPrice.setText(String.format(this.adapter.mContext.getString(R.string.price_yuan_format), item.origPrice));
         }

         // location holds longitude at index 0 and latitude at index 1, as read below. Each of
         // these hides the distance instead of failing the bind: a null array, an array whose
         // length is not 2, or any parse failure, including a null coordinate string.
         if(item.location != null && item.location.length == 2) {
            try {
               double latitude = Double.parseDouble(item.location[1]);
               double longitude = Double.parseDouble(item.location[0]);
               this.tvDistance.setText(Utils.formatDistance(latitude, longitude, Double.parseDouble(((AppApplication)AppApplication.getContext()).getLongitude()), Double.parseDouble(((AppApplication)AppApplication.getContext()).getLatitude())));
               this.tvDistance.setVisibility(View.VISIBLE);
            } catch (Exception e) {
               e.printStackTrace();
               this.tvDistance.setVisibility(View.GONE);
            }
         } else {
            this.tvDistance.setVisibility(View.GONE);
         }

         // Counts below 300 show as "<300": "120" gives "<300" and "450" gives "450".
         // Integer.parseInt sits outside any try, so a non-numeric count throws out of bindItem.
         if(StringHelper.isNotEmpty(item.soldCount)) {
            if(Integer.parseInt(item.soldCount) < 300) {
               this.tvSaleNum.setText(String.format(this.adapter.mContext.getString(R.string.sold_count_format), "<300"));
            } else {
               this.tvSaleNum.setText(String.format(this.adapter.mContext.getString(R.string.sold_count_format), item.soldCount));
            }
         }
      }

   }

   void openDetail() {
      // The item is looked up by the holder's position at click time rather than kept from
      // bindItem; a null result opens nothing.
      CashCouponListModel.CashCouponListItem item = this.adapter.getItem(this.getPosition());
      if(item != null) {
         Intent intent = new Intent();
         intent.putExtra("id", item.voucherCode);
         intent.putExtra("title", item.voucherName);
         intent.setClass(this.adapter.mContext, GroupCouponDetailActivity.class);
         this.adapter.mContext.startActivity(intent);
      }

   }
}
