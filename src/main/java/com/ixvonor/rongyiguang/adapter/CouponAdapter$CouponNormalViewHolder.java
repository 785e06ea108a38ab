/*
 * Shows one normal coupon row with its image, name, title and distance, and opens the coupon
 * detail screen when tapped. CouponAdapter builds this holder for normal view types and passes the
 * coupon at the row position to bindData. The click handler fetches the coupon again by position
 * through getCoupon and sends the whole coupon in the intent.
 */
package com.ixvonor.rongyiguang.adapter;

import android.os.Parcelable;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

public class CouponAdapter$CouponNormalViewHolder extends RecyclerView.ViewHolder
{

  TextView nameView;
  ImageView logoView;
  TextView distanceView;
  TextView titleView;
  private CouponAdapter adapter;

  public CouponAdapter$CouponNormalViewHolder(View itemView, CouponAdapter adapter)
  {
    super(itemView);
    ButterKnife.inject(this, itemView);
    this.adapter = adapter;
  }

  void onCouponDetailClick()
  {
    Coupon coupon = adapter.getCoupon(getPosition());
    if (coupon != null)
    {
      Intent intent = new Intent(adapter.mContext, CouponDetailActivity.class);
      // The coupon is cast to Parcelable for the "data" extra, so Coupon must implement Parcelable
      // or the cast throws. Setting the class loader lets those extras be unpacked with Coupon's
      // classes.
      intent.setExtrasClassLoader(Coupon.class.getClassLoader());
      intent.putExtra("id", coupon.id);
      intent.putExtra("title", coupon.name);
      intent.putExtra("data", (Parcelable) coupon);
      adapter.mContext.startActivity(intent);
    }
  }

  public void bindData(Coupon coupon)
  {
    if (coupon != null)
    {
      if (StringHelper.isNotEmpty(coupon.thumbnail))
        Picasso.with(adapter.mContext).load(coupon.thumbnail + "!200").placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(this.logoView);
      else
        this.logoView.setImageResource(R.drawable.activity_placeholder);
      this.nameView.setText(coupon.name);
      this.titleView.setText(coupon.title);
      // Distance is hidden for empty or "0" values. The else branch matters because holders are
      // reused.
      if ((StringHelper.isNotEmpty(coupon.distance)) && (!"0".equalsIgnoreCase(coupon.distance)))
      {
        this.distanceView.setVisibility(View.VISIBLE);
        this.distanceView.setText(coupon.distance);
      }
      else
        this.distanceView.setVisibility(View.GONE);
    }
  }
}
