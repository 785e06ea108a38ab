/*
 * Holds one confirm-order row's views and turns quantity edits and coupon taps into adapter
 * callbacks. Its constructor injects the views and adds the holder to the adapter's viewHolders
 * list. onNumberChanged writes the new quantity into the row's item and reports the differences to
 * the adapter's changeListener. onChooseCouponClick forwards the row position to
 * itemClickListener.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.bean.CommodityOrderDetail;
import com.ixvonor.rongyiguang.view.CustSelectNumber$TextChangedListener;

public class ConfirmOrderAdapter$OrderViewHolder extends RecyclerView.ViewHolder
  implements CustSelectNumber$TextChangedListener
{

  TextView currentPriceView;
  ImageView imageView;
  TextView nameView;
  TextView originalPriceView;
  TextView infoView;
  View lineView;
  public TextView couponView;
  TextView orderNumberView;
  ConfirmOrderAdapter adapter;

  ConfirmOrderAdapter$OrderViewHolder(View itemView, ConfirmOrderAdapter adapter)
  {
    super(itemView);
    ButterKnife.inject(this, itemView);
    this.adapter = adapter;
    this.adapter.viewHolders.add(this);
  }

  /**
   * Sends differences, not totals. With old value "2", new value "5" and a current price of 10,
   * count is 3 and totalCurrentPrice is the text of 10 * 3. Integer.parseInt throws on non-numeric
   * values.
   */
  @Override
  public void onNumberChanged(String oldValue, String newValue)
  {
    // A null item skips both the stored quantity and the callback.
    CommodityOrderDetail commodityOrder = this.adapter.getItem(getLayoutPosition());
    if (commodityOrder != null)
    {
      // Save the new value
      commodityOrder.num = Integer.parseInt(newValue);
      // Difference between the new and the old quantity
      int count = Integer.parseInt(newValue) - Integer.parseInt(oldValue);
      String totalPostage = "" + commodityOrder.commodityPostage * count;
      String totalCurrentPrice = "" + commodityOrder.commodityCurrentPrice * count;
      String totalOriginalPrice = "" + commodityOrder.commodityOriginalPrice * count;
      if (this.adapter.changeListener != null)
        this.adapter.changeListener.onOrderTotalsChanged("" + count, totalPostage, totalCurrentPrice, totalOriginalPrice);
    }
  }

  void onChooseCouponClick()
  {
    if (this.adapter.itemClickListener != null)
      this.adapter.itemClickListener.onItemClick(getPosition());
  }
}
