/*
 * Row holder for one buyer. bind fills the avatar, name, description and attention icon from a
 * BuyerUserInfo. The two click handlers, called by the injector's listeners, re-read the item at
 * the holder's current layout position. They then either report an attention click to the
 * adapter's listener or open the buyer detail screen.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.BuyerUserInfo;
import com.ixvonor.rongyiguang.ui.BuyerDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

class BuyerListAdapter$BuyerItemViewHolder extends RecyclerView.ViewHolder {
  CircleImageView logoImage;
  TextView descriptionText;
  TextView nameText;
  ImageView attentionIcon;
  private BuyerListAdapter adapter;

  BuyerListAdapter$BuyerItemViewHolder(View itemView, BuyerListAdapter adapter) {
    super(itemView);
    ButterKnife.inject(this, itemView);
    this.adapter = adapter;
  }

  /**
   * A null item leaves every view unchanged. An empty logo URL sets the default icon directly;
   * otherwise Picasso loads the URL and shows that icon while loading and on error.
   */
  public void bind(BuyerUserInfo item) {
    if (item != null) {
      if (StringHelper.isNotEmpty(item.userLogo)) {
        Picasso.with(adapter.mContext)
            .load(item.userLogo)
            .placeholder(R.drawable.icon_user_defult)
            .error(R.drawable.icon_user_defult).into(logoImage);
      } else {
        logoImage.setImageResource(R.drawable.icon_user_defult);
      }
      nameText.setText(item.userNickName);
      descriptionText.setText(item.userDesc);
      // isFans picks the followed selector; otherwise the follow selector is used.
      attentionIcon.setImageResource(item.isFans ? R.drawable.icon_attentioned_on_selector
          : R.drawable.icon_attention_selector);
    }
  }

  void onAttentionClick(){
    // The item is fetched at click time, so the listener gets the row's current layout position. A
    // null item, an empty userId or an unset listener makes the click do nothing.
    BuyerUserInfo buyerUserInfo = (BuyerUserInfo) adapter.getItem(getLayoutPosition());
    if(buyerUserInfo != null && StringHelper.isNotEmpty(buyerUserInfo.userId)){
      if(adapter.attentionListener != null)
        adapter.attentionListener.onAttentionClick(buyerUserInfo.userId, buyerUserInfo.isFans, getLayoutPosition());
    }
  }

  void openBuyerDetail() {
    // Opens BuyerDetailActivity with the user id as the "id" extra, only when the item exists and
    // has a non-empty userId.
    if(adapter.getItem(getLayoutPosition()) != null && StringHelper.isNotEmpty(((BuyerUserInfo) adapter.getItem(getLayoutPosition())).userId)) {
      Intent intent = new Intent(adapter.mContext, BuyerDetailActivity.class);
      intent.putExtra("id", ((BuyerUserInfo) adapter.getItem(getLayoutPosition())).userId);
      adapter.mContext.startActivity(intent);
    }
  }
}
