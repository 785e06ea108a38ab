/*
 * Fills a PopFilterView's two list fields and its background layout from a source by id, casting
 * each view to its field's type. Reset nulls all three, and no listeners are set here because the
 * view attaches its own item listeners.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class PopFilterView$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.view.PopFilterView> {
  @Override public void inject(ButterKnife.Finder finder, com.ixvonor.rongyiguang.view.PopFilterView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView1, "field 'mLvFirst'");
    target.mLvFirst = (ListView) view;
    view = finder.findRequiredView(source, R.id.listView2, "field 'mLvSecond'");
    target.mLvSecond = (ListView) view;
    view = finder.findRequiredView(source, R.id.pop_layout, "field 'mLlBg'");
    target.mLlBg = (LinearLayout) view;
  }

  @Override public void reset(com.ixvonor.rongyiguang.view.PopFilterView target) {
    target.mLvFirst = null;
    target.mLvSecond = null;
    target.mLlBg = null;
  }
}
