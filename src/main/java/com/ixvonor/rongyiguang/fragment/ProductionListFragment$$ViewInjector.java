/*
 * Binds ProductionListFragment's single grid view when the fragment inflates its layout. reset
 * clears that field when the view is destroyed, so it holds a view only in between.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class ProductionListFragment$$ViewInjector implements ButterKnife.Injector<ProductionListFragment> {
  @Override public void inject(ButterKnife.Finder finder, final ProductionListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = (GridView) view;
  }

  @Override public void reset(ProductionListFragment target) {
    target.mGridView = null;
  }
}
