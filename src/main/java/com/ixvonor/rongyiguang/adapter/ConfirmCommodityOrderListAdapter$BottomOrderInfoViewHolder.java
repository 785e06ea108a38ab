/*
 * Displays the summary row at the foot of the order list: quantity, the per-commodity total, the
 * payable total, the rebate line and a face-score checkbox. bind fills these from plain values.
 * onFaceScoreCheckedChanged writes the owning adapter's shared useFaceScore flag, and both
 * handlers call the adapter's faceScoreChangeListener when one is set.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.rengwuxian.materialedittext.MaterialEditText;

class ConfirmCommodityOrderListAdapter$BottomOrderInfoViewHolder extends RecyclerView.ViewHolder {
   CheckBox faceScoreCheckBox;
   View faceScoreDetail;
   TextView quantityText;
   TextView totalPriceText;
   TextView totalCountText;
   TextView rebateText;
   TextView faceScoreStatusText;
   MaterialEditText remarkEditText;
   /**
    * Owning adapter; it supplies mContext for strings and colours, the useFaceScore flag and the
    * face-score listener.
    */
   ConfirmCommodityOrderListAdapter adapter;

   public ConfirmCommodityOrderListAdapter$BottomOrderInfoViewHolder(View v, ConfirmCommodityOrderListAdapter adapter) {
      super(v);
      // Injection assigns the view fields, so it must run before remarkEditText is used on the
      // next line.
      ButterKnife.inject(this, v);
      this.adapter = adapter;
      this.remarkEditText.addTextChangedListener(new ConfirmCommodityOrderListAdapter$BottomOrderInfoViewHolder$1(this));
   }

   public void bind(int commodityNum, int quantity, float currentPrice, boolean useFaceScore, int rebateMode, float rebateValue, boolean hasFaceScore) {
      this.faceScoreCheckBox.setChecked(useFaceScore);
      // A count of zero or less disables the checkbox, so face score cannot be toggled when there
      // are no commodities.
      if(commodityNum <= 0) {
         this.faceScoreCheckBox.setEnabled(false);
      } else {
         this.faceScoreCheckBox.setEnabled(true);
      }

      this.quantityText.setText(String.valueOf(quantity));
      // The format receives the count and the count times the unit price. For example, 3 and 9.5
      // give 3 and 28.5.
      this.totalCountText.setText(String.format(this.adapter.mContext.getString(R.string.order_commodity_total_format), commodityNum, commodityNum * currentPrice));
      // The payable total uses quantity, not commodityNum, and the float product is widened to
      // double for the format.
      this.setTotalPrice(quantity * currentPrice);
      // Mode 0 shows the no-rebate text. Mode 1 shows the value to two decimals, so 5 becomes
      // 5.00.
      if(rebateMode == 0) {
         this.rebateText.setText(this.adapter.mContext.getString(R.string.rebate_none));
      } else if(rebateMode == 1) {
         this.rebateText.setText(String.format(this.adapter.mContext.getString(R.string.rebate_selected_format), String.format("%1$.2f", rebateValue)));
      }

      this.faceScoreStatusText.setText(hasFaceScore?R.string.applicable_commodities:R.string.discount_coupon_label);
   }

   private void setTotalPrice(double total) {
      String totalText = String.format(this.adapter.mContext.getString(R.string.order_total_price_format), total);
      SpannableString spannableString = new SpannableString(totalText);
      // colour only the first character
      spannableString.setSpan(new ForegroundColorSpan(this.adapter.mContext.getResources().getColor(R.color.total_price_red)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      this.totalPriceText.setText(spannableString);
   }

   void onUseFaceScoreClick() {
      if(this.adapter.faceScoreChangeListener != null) {
         this.adapter.faceScoreChangeListener.onUseFaceScoreClick();
      }

   }

   void onFaceScoreCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      // The flag is set before the listener runs, so a listener that reads adapter.useFaceScore
      // sees the new value. The detail view shows only while the box is checked.
      this.adapter.useFaceScore = isChecked;
      this.faceScoreDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
      if(this.adapter.faceScoreChangeListener != null) {
         this.adapter.faceScoreChangeListener.onUseFaceScoreChanged(isChecked);
      }

   }
}
