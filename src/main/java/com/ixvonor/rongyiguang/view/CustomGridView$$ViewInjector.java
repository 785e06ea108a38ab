/*
 * Binds a CustomGridView's four child views from a source by id into its fields. It also wires the
 * more label's click to the view's onMore, and reset clears those fields again.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CustomGridView$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.view.CustomGridView> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.view.CustomGridView target, Object source) {
    View view;
    // The third argument names the field (and method) being bound. Each result is cast to that
    // field's type, so the view at that id must be of that type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onMore'");
    target.mTvMore = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onMore();
        }
      });
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = (FullyExpandedGridView) view;
    view = finder.findRequiredView(source, R.id.tv_empty_view, "field 'mTvEmptyView'");
    target.mTvEmptyView = (TextView) view;
  }

  @Override public void reset(com.ixvonor.rongyiguang.view.CustomGridView target) {
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mGridView = null;
    target.mTvEmptyView = null;
  }
}
