/*
 * Binds the exchange-record fragment's views for ButterKnife. After the base injector runs, inject
 * finds the required recycle_view, casts it and assigns it to target.recycleView; reset nulls that
 * field after the base reset. findRequiredView fails when the layout lacks the id.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment$$ViewInjector;

public class MallBeanExchangerRecordFragment$$ViewInjector<T extends MallBeanExchangerRecordFragment> extends BaseRecycleRefreshFragment$$ViewInjector<T> {

  @Override
  public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.recycleView = (SuperRecyclerView) finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.recycleView = null;
  }
}
