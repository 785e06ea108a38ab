/*
 * Binds the three text views of an order-detail row holder: inject looks up each required view by
 * id in the source and casts it onto the holder's field, and reset clears those fields back to
 * null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class OrderListDetailAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<OrderListDetailAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final OrderListDetailAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView throws, naming this field description, when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = (TextView) view;
  }

  @Override public void reset(OrderListDetailAdapter.ViewHolder target) {
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvStatus = null;
  }
}
