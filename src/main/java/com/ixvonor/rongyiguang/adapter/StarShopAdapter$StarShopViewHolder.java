/*
 * Holds one star-shop row. bind copies a StarShopDetail into the logo, name, badges, rating,
 * address, distance, notice and favourite icon. Two tap handlers act on the item at the current
 * layout position. shopDetail opens the shop detail screen and attaches the adapter's click log
 * when there is one; onCollection flags the adapter and passes the position to its listener. The
 * holder reads list items through owner and settings through adapter, and StarShopAdapter passes
 * the same instance for both.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.StarShopDetail;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class StarShopAdapter$StarShopViewHolder extends RecyclerView.ViewHolder
{
  TextView tvShopName;
  RatingBar rbStar;
  ImageView ivRebate;
  ImageView ivActivity;
  ImageView ivCoupon;
  ImageView ivCollection;
  TextView tvNotice;
  LinearLayout llNotice;
  TextView tvAddress;
  CircleImageView civLogo;
  TextView tvDistance;
  View viewNull;
  /**
   * Adapter whose getItem and mContext shopDetail uses to find the tapped shop.
   */
  final StarShopAdapter owner;

  //<editor-fold desc="adapter">
  private StarShopAdapter adapter;
  //</editor-fold>

  public StarShopAdapter$StarShopViewHolder(StarShopAdapter owner, View itemView, StarShopAdapter adapter)
  {
    super(itemView);
    this.owner = owner;
    //<editor-fold desc="adapter">
    this.adapter = adapter;
    //</editor-fold>
    ButterKnife.inject(this, itemView);
  }

  final void bind(StarShopDetail item)
  {
    // A null item leaves every view as it was.
    if (item != null) {
      if (StringHelper.isNotEmpty(item.shopPic)) {
        Picasso.with(adapter.mContext).load(item.shopPic).placeholder(R.drawable.find_shop_category_default).error(R.drawable.find_shop_category_default).into(civLogo);
      } else {
        civLogo.setImageResource(R.drawable.find_shop_category_default);
      }
      // With both names set the row reads, for example, "Shop A(Mall B)". With only a mall name,
      // the previous text stays.
      if (StringHelper.isNotEmpty(item.shopName) && StringHelper.isNotEmpty(item.mallName)) {
        tvShopName.setText(item.shopName + "(" + item.mallName + ")");
      } else if (StringHelper.isNotEmpty(item.shopName)) {
        tvShopName.setText(item.shopName);
      }
      if (item.isRebate) {
        ivRebate.setVisibility(View.VISIBLE);
      } else {
        ivRebate.setVisibility(View.GONE);
      }
      if (item.isActiviy) {
        ivActivity.setVisibility(View.VISIBLE);
      } else {
        ivActivity.setVisibility(View.GONE);
      }
      if (item.isCoupon) {
        ivCoupon.setVisibility(View.VISIBLE);
      } else {
        ivCoupon.setVisibility(View.GONE);
      }
      // The rating is applied as progress, so how it appears depends on the RatingBar's max and
      // step size in the layout.
      rbStar.setProgress(item.rating);

      if (StringHelper.isNotEmpty(item.address)) {
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setText(item.address);
      } else {
        tvAddress.setVisibility(View.GONE);
      }

      // An empty distance clears the text so a recycled row shows no stale value.
      if (StringHelper.isNotEmpty(item.distance)) {
        tvDistance.setText(item.distance);
      } else {
        tvDistance.setText("");
      }

      // The notice bar and viewNull are always shown or hidden together.
      if (StringHelper.isNotEmpty(item.notice)) {
        llNotice.setVisibility(View.VISIBLE);
        viewNull.setVisibility(View.VISIBLE);
        tvNotice.setText(item.notice);
      } else {
        llNotice.setVisibility(View.GONE);
        viewNull.setVisibility(View.GONE);
      }

      if (item.isFav) {
        ivCollection.setImageResource(R.drawable.star_shop_collected);
      } else {
        ivCollection.setImageResource(R.drawable.star_shop_uncollected);
      }
    }
  }

  /**
   * Opens the shop detail for the tapped row. Nothing happens if the item is null or has no
   * shopId.
   */
  void shopDetail()
  {
    StarShopDetail bean = this.owner.getItem(getLayoutPosition());
    if ((bean != null) && (StringHelper.isNotEmpty(bean.shopId)))
    {
      Intent intent = new Intent(this.owner.mContext, ShopDetailActivity.class);
      intent.putExtra("id", bean.shopId);
      intent.putExtra("title", bean.shopName);
      //<editor-fold desc="日志">
      if (this.adapter.clickLog != null) {
        // The log records a 1-based position, so layout position 0 is logged as "1", along with
        // the shop id as content. The adapter's single clickLog object is changed in place before
        // it is put on the intent.
        this.adapter.clickLog.position = "" + (getLayoutPosition() + 1);
        this.adapter.clickLog.content = bean.shopId;
        intent.putExtra("logs", adapter.clickLog);
      }
      //</editor-fold>
      this.adapter.mContext.startActivity(intent);
    }
  }

  /**
   * Sets the adapter's itemClicked flag before calling the listener, so the listener reads it as
   * true; this method only ever sets it to true.
   */
  void onCollection()
  {
    this.adapter.itemClicked = true;

    if (this.adapter.onItemClickListener != null)
      this.adapter.onItemClickListener.onItemClick(getLayoutPosition());
  }
}
