/*
 * Binds MallBeanFragment's views and click handlers for ButterKnife. inject finds and casts the
 * bean text, the rules text, the exchange-record text and the detail list. The rules and
 * exchange-record views get DebouncingOnClickListeners that call onMallBeanRules and
 * onExchangerRecord. reset nulls the four fields but leaves the click listeners on the views.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class MallBeanFragment$$ViewInjector<T extends MallBeanFragment> implements Injector<T> {

  @Override
  public void inject(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tvMallBean, "field 'mTvMallBean'");
    target.tvMallBean = (TextView) finder.castView(view, R.id.tvMallBean, "field 'mTvMallBean'");
    // One lookup serves both the field and the click binding, so the failure message names both.
    view = finder.findRequiredView(source, R.id.tvMallBeanRule, "field 'mTvMallBeanRule' and method 'onMallBeanRules'");
    target.tvMallBeanRule = (TextView) finder.castView(view, R.id.tvMallBeanRule, "field 'mTvMallBeanRule'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps do not open the page twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onMallBeanRules();
        }
      });
    view = finder.findRequiredView(source, R.id.tvExchangeRecord, "field 'mTvExchangeRecord' and method 'onExchangerRecord'");
    target.tvExchangeRecord = (TextView) finder.castView(view, R.id.tvExchangeRecord, "field 'mTvExchangeRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onExchangerRecord();
        }
      });
    view = finder.findRequiredView(source, R.id.rvMallBeanDetail, "field 'mRvMallBeanDetail'");
    target.rvMallBeanDetail = (RecyclerView) finder.castView(view, R.id.rvMallBeanDetail, "field 'mRvMallBeanDetail'");
  }

  @Override
  public void reset(T target) {

    target.tvMallBean = null;
    target.tvMallBeanRule = null;
    target.tvExchangeRecord = null;
    target.rvMallBeanDetail = null;
  }
}
