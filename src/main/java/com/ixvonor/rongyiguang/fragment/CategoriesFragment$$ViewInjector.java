/*
 * Binds views into a CategoriesFragment with ButterKnife. inject looks up the expandable list and
 * the error layout in the source and stores them in the fragment's package-private fields, then
 * wires the refresh view's click to onRefresh; reset clears both fields again.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CategoriesFragment$$ViewInjector<T extends CategoriesFragment>
  implements Injector<T>
{
  @Override
  public void inject(Finder finder, T target, Object source)
  {
    // findRequiredView throws when the id is absent, with the quoted description in the message,
    // so the layout must contain all three views.
    target.expandListView = ((ExpandableListView)finder.castView((View)finder.findRequiredView(source, 2131362194, "field 'mExpandListView'"), 2131362194, "field 'mExpandListView'"));
    target.errorLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131362578, "field 'mLayoutError'"), 2131362578, "field 'mLayoutError'"));
    ((View)finder.findRequiredView(source, 2131361797, "method 'onRefresh'")).setOnClickListener(new CategoriesFragment$$ViewInjector$1(this, target));
  }
  
  @Override
  public void reset(T target)
  {
    target.expandListView = null;
    target.errorLayout = null;
  }
}
