/*
 * Binds the three views of a PopFilterView. Inject looks up each required view in the source by
 * its numeric id, casts it to the field's widget type and stores it on the target; reset sets the
 * same three fields back to null.
 */
package com.ixvonor.rongyiguang.filter.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PopFilterView$$ViewInjector<T extends PopFilterView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used in the error that findRequiredView raises when the id
    // is not found in the source.
    view = (View) finder.findRequiredView(source, 2131362670, "field 'mLvFirst'");
    target.firstListView = (ListView) finder.castView(view, 2131362670, "field 'mLvFirst'");
    view = (View) finder.findRequiredView(source, 2131362671, "field 'mLvSecond'");
    target.secondListView = (ListView) finder.castView(view, 2131362671, "field 'mLvSecond'");
    view = (View) finder.findRequiredView(source, 2131362669, "field 'mLlBg'");
    target.backgroundLayout = (LinearLayout) finder.castView(view, 2131362669, "field 'mLlBg'");
  }

  @Override public void reset(T target) {
    target.firstListView = null;
    target.secondListView = null;
    target.backgroundLayout = null;
  }
}
