/*
 * Binds an ExchangerViewHolder's time, channel and count TextViews from the same row ids the mall
 * bean detail holder uses, and nulls them on reset.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

// ButterKnife finds this class by the holder's class name plus "$$ViewInjector".
public class MallBeanExchangerAdapter$ExchangerViewHolder$$ViewInjector<T extends MallBeanExchangerAdapter.ExchangerViewHolder> implements Injector<T> {
  /**
   * A missing id makes findRequiredView throw with the quoted field name in the message; castView
   * then casts each found view to the TextView field.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mall_bean_time, "field 'mTvMallBeanTime'");
    target.timeView = finder.castView(view, R.id.tv_mall_bean_time, "field 'mTvMallBeanTime'");
    view = finder.findRequiredView(source, R.id.tv_mall_bean_channel, "field 'mTvMallBeanChannel'");
    target.channelView = finder.castView(view, R.id.tv_mall_bean_channel, "field 'mTvMallBeanChannel'");
    view = finder.findRequiredView(source, R.id.tv_mall_bean_count, "field 'mTvMallBeanCount'");
    target.countView = finder.castView(view, R.id.tv_mall_bean_count, "field 'mTvMallBeanCount'");
  }

  /** Reset all the bindings on the target object. */
  @Override public void reset(T target) {
    // Clearing the three fields stops the holder from holding on to the row's views.
    target.timeView = null;
    target.channelView = null;
    target.countView = null;
  }
}
