/*
 * Binds MapActivity's views: it looks up the required time label and stores it in the activity's
 * userTimeText. It then attaches a debouncing click listener to each of the bus, car and walking
 * buttons, and every listener forwards the clicked view to the activity's onClick. A missing view
 * makes findRequiredView fail during inject. reset clears only the label field, since the
 * listeners are held by the buttons and not by fields.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class MapActivity$$ViewInjector<T extends MapActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.user_time, "field 'mTvUserTime'"), R.id.user_time, "field 'mTvUserTime'");
    target.userTimeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_bus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_car, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_walking, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.userTimeText = null;
  }
}
