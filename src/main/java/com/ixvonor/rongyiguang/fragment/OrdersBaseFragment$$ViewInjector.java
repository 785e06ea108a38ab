/*
 * Looks up the list, delete button, container, divider and pull-to-refresh views of the orders
 * list layout and stores them in an OrdersBaseFragment. A missing id fails the lookup. reset nulls
 * the same five fields.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class OrdersBaseFragment$$ViewInjector implements ButterKnife.Injector<OrdersBaseFragment> {
  @Override public void inject(ButterKnife.Finder finder, OrdersBaseFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = (com.ixvonor.rongyiguang.view.PageListView) view;
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = (com.dd.processbutton.iml.ActionProcessButton) view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = (android.widget.ImageView) view;
    // Binding mPtrLayout here lets setUpViewComponent hand it to ActionBarPullToRefresh once
    // onCreateView has injected the view.
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mPtrLayout'");
    target.mPtrLayout = (uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout) view;
  }

  @Override public void reset(OrdersBaseFragment target) {
    target.mLvList = null;
    target.mBtnDelete = null;
    target.mLayout = null;
    target.mLine = null;
    target.mPtrLayout = null;
  }
}
