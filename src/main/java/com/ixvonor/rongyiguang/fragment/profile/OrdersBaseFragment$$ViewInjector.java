/*
 * Binds the order list fragment's views. inject looks up four required views by resource id in the
 * given source and stores each one, cast to the field's type, on the target; reset nulls the same
 * four fields. The quoted labels only name each binding in the error raised when a view is missing
 * or has the wrong type.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class OrdersBaseFragment$$ViewInjector<T extends OrdersBaseFragment>
    implements Injector<T> {

  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361980, "field 'mRecycleView'");
    target.recyclerView = finder.castView(view, 2131361980, "field 'mRecycleView'");
    view = finder.findRequiredView(source, 2131362386, "field 'mBtnDelete'");
    target.deleteButton = finder.castView(view, 2131362386, "field 'mBtnDelete'");
    view = finder.findRequiredView(source, 2131362258, "field 'mLayout'");
    target.contentLayout = finder.castView(view, 2131362258, "field 'mLayout'");
    view = finder.findRequiredView(source, 2131362387, "field 'mLine'");
    target.lineImage = finder.castView(view, 2131362387, "field 'mLine'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.deleteButton = null;
    target.contentLayout = null;
    target.lineImage = null;
  }
}
