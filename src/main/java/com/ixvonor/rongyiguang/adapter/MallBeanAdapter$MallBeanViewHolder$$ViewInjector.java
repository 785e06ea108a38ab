/*
 * Binds the three TextViews of a MallBeanViewHolder to the time, channel and count views of the
 * inflated row, and clears them again on reset.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

// ButterKnife finds this class by the holder's class name plus "$$ViewInjector".
public class MallBeanAdapter$MallBeanViewHolder$$ViewInjector<T extends MallBeanAdapter.MallBeanViewHolder> implements Injector<T> {
  /**
   * findRequiredView throws when an id is missing from the row, and the quoted strings only name
   * the field in that error; castView then casts each view to the field's TextView type.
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
    // Nulling the fields drops the holder's references to the row's views.
    target.timeView = null;
    target.channelView = null;
    target.countView = null;
  }
}
