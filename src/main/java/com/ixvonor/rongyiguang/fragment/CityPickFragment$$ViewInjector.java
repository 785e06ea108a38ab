/*
 * Binds a CityPickFragment's error text, error layout and pinned-section list to the views with
 * matching ids in the given source. It routes clicks on the error button to the fragment's
 * onRefreshData, and reset nulls the three view fields again.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.PinnedSectionListView;

public class CityPickFragment$$ViewInjector implements ButterKnife.Injector<CityPickFragment> {
  @Override public void inject(ButterKnife.Finder finder, final CityPickFragment target, Object source) {
    View view;
    // Each lookup is required: ButterKnife's finder throws, naming the quoted field, when the id
    // is absent from the source view.
    view = finder.findRequiredView(source, R.id.tv_list_error, "field 'mTvListError'");
    target.mTvListError = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
    target.mLayoutError = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (PinnedSectionListView) view;
    view = finder.findRequiredView(source, R.id.btn_list_error, "method 'onRefreshData'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRefreshData();
        }
      });
  }

  /**
   * Only the fields are cleared here; the click listener set in inject stays on the button view.
   */
  @Override public void reset(CityPickFragment target) {
    target.mTvListError = null;
    target.mLayoutError = null;
    target.mList = null;
  }
}
