/*
 * Displays the order's shop, mall, guide name and buyer tips in the header row. For a guide order,
 * the mall and shop names are hidden and different tips text is shown. A click on the chat view
 * opens ChatMessageActivity for the adapter's current orderData rather than for the data passed to
 * bind.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.model.GetOrderModel;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

class ConfirmCommodityOrderListAdapter$OrderInfoHeaderHolder extends RecyclerView.ViewHolder {
   TextView shopNameText;
   TextView mallNameText;
   TextView guideNameText;
   TextView buyerTipsText;
   ConfirmCommodityOrderListAdapter adapter;

   ConfirmCommodityOrderListAdapter$OrderInfoHeaderHolder(View v, ConfirmCommodityOrderListAdapter adapter) {
      super(v);
      ButterKnife.inject(this, v);
      this.adapter = adapter;
   }

   public void bind(GetOrderModel.GetOrderModelData data) {
      // Null data leaves all views showing whatever they held before.
      if(data != null) {
         ViewHelper.setVisible(this.mallNameText, !data.isGuide());
         ViewHelper.setVisible(this.shopNameText, !data.isGuide());
         this.mallNameText.setText(data.mallName);
         this.shopNameText.setText(data.shopName);
         this.guideNameText.setText(data.nickName);
         this.buyerTipsText.setText(data.isGuide() ? R.string.refund_ticket_count_format : R.string.shop_tips_label);
      }

   }

   void onTalkImClick() {
      // The chat only opens when orderData exists and has a non-empty imId. The screen title is
      // the mall name and the id is the imId.
      if(this.adapter.orderData != null && StringHelper.isNotEmpty(this.adapter.orderData.imId)) {
         Intent intent = new Intent(this.adapter.mContext, ChatMessageActivity.class);
         intent.putExtra("title", this.adapter.orderData.mallName);
         intent.putExtra("id", this.adapter.orderData.imId);
         this.adapter.mContext.startActivity(intent);
      }

   }
}
