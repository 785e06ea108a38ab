/*
 * Shows one group-buy coupon row and opens its detail screen when tapped. CouponAdapter creates
 * this holder for group view types and calls bindData with the coupon at the row position.
 * onGroupDetailClick looks the coupon up again by position through getCoupon. For a non-null
 * coupon, each bind either sets or clears every field, so a recycled row does not keep an earlier
 * coupon's values.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import net.calmemex.android.view.SimpleTagImageView;

public class CouponAdapter$CouponGroupViewHolder extends RecyclerView.ViewHolder
{

  TextView originalPriceView;
  TextView priceView;
  TextView distanceView;
  SimpleTagImageView logoView;
  TextView saleNumView;
  TextView titleView;
  TextView nameView;
  private CouponAdapter adapter;

  public CouponAdapter$CouponGroupViewHolder(View itemView, CouponAdapter adapter)
  {
    super(itemView);
    ButterKnife.inject(this, itemView);
    this.adapter = adapter;
  }

  void onGroupDetailClick()
  {
    // getCoupon returns null for positions outside the coupon range, so a header, footer or space
    // position opens nothing.
    Coupon coupon = adapter.getCoupon(getPosition());
    if (coupon != null)
    {
      // Only the id and name travel as extras, unlike the normal row, which also passes the whole
      // coupon.
      Intent intent = new Intent();
      intent.putExtra("id", coupon.id);
      intent.putExtra("title", coupon.name);
      intent.setClass(adapter.mContext, GroupCouponDetailActivity.class);
      adapter.mContext.startActivity(intent);
    }
  }

  /**
   * A null coupon leaves the row as it was.
   */
  final void bindData(Coupon coupon)
  {
    if (coupon != null)
    {
      // The thumbnail URL gets "!200" appended, and the placeholder also shows when loading fails.
      if (StringHelper.isNotEmpty(coupon.thumbnail))
        Picasso.with(adapter.mContext).load(coupon.thumbnail + "!200").placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(this.logoView);
      else
        this.logoView.setImageResource(R.drawable.activity_placeholder);
      // The tag is shown only when limitBuy parses to a positive number, and Integer.parseInt
      // throws on non-numeric text. Otherwise the tag width goes back to 0, so a reused row drops
      // an earlier tag.
      if ((StringHelper.isNotEmpty(coupon.limitBuy)) && (Integer.parseInt(coupon.limitBuy) > 0))
      {
        this.logoView.setTagWidth(Utils.dip2px(adapter.mContext, 6.0F));
        this.logoView.setTagText(adapter.mContext.getResources().getString(R.string.limit_buy_tag));
        this.logoView.setTagBackgroundColor(adapter.mContext.getResources().getColor(R.color.main_pink));
      }
      else
        this.logoView.setTagWidth(0);
      this.nameView.setText(coupon.name);
      this.titleView.setText(coupon.title);
      // An empty price clears the text instead of formatting an empty value, so recycled rows lose
      // old prices.
      if (StringHelper.isNotEmpty(coupon.grouponPrice))
        this.priceView.setText(String.format(adapter.mContext.getString(R.string.price_yuan_format), coupon.grouponPrice));
      else
        this.priceView.setText("");
      this.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      if (StringHelper.isNotEmpty(coupon.grouponOriginal))
        this.originalPriceView.setText(String.format(adapter.mContext.getString(R.string.price_yuan_format), coupon.grouponOriginal));
      else
        this.originalPriceView.setText("");
      // Distance is shown only when it is non-empty and not "0".
      if ((StringHelper.isNotEmpty(coupon.distance)) && (!"0".equalsIgnoreCase(coupon.distance)))
      {
        this.distanceView.setVisibility(View.VISIBLE);
        this.distanceView.setText(coupon.distance);
      }
      else
        this.distanceView.setVisibility(View.GONE);
      // Sales under 300 show the fixed text "<300": "120" gives "<300" and "450" gives "450".
      // Non-numeric text makes Integer.parseInt throw.
      if (StringHelper.isNotEmpty(coupon.buyedAmount))
      {
        if (Integer.parseInt(coupon.buyedAmount) < 300)
          this.saleNumView.setText(String.format(adapter.mContext.getString(R.string.sold_count_format), "<300"));
        else
          this.saleNumView.setText(String.format(adapter.mContext.getString(R.string.sold_count_format), coupon.buyedAmount));
      }
      else
        this.saleNumView.setText("");
    }
  }
}
