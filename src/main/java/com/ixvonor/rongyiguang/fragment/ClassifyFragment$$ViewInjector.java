/*
 * Binds a ClassifyFragment's expandable list and error layout to the views with matching ids in
 * the given source, and wires the error button's click to onRefresh. reset clears both view
 * fields.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class ClassifyFragment$$ViewInjector implements ButterKnife.Injector<ClassifyFragment> {
  @Override public void inject(ButterKnife.Finder finder, final ClassifyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_list_view, "field 'mExpandListView'");
    target.mExpandListView = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
    target.mLayoutError = (LinearLayout) view;
    // This button is required like the fields; if it is missing, inject throws before the click
    // listener is set.
    view = finder.findRequiredView(source, R.id.btn_list_error, "method 'onRefresh'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRefresh();
        }
      });
  }

  @Override public void reset(ClassifyFragment target) {
    target.mExpandListView = null;
    target.mLayoutError = null;
  }
}
