/*
 * Binds the five view fields of SafeguardHandleFragment from a root source and clears them again.
 * inject looks up each view with findRequiredView, which makes ButterKnife throw with the quoted
 * description if the id is absent, and then casts the view to the field's type. reset sets the
 * same five fields back to null so the fragment no longer holds its views.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.ButterKnife;

public class SafeguardHandleFragment$$ViewInjector<T extends SafeguardHandleFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362484, "field 'mImgNotifyBar'");
    target.imgNotifyBar = finder.castView(view, 2131362484, "field 'mImgNotifyBar'");
    view = finder.findRequiredView(source, 2131362100, "field 'mTvBar1'");
    target.tvBar1 = finder.castView(view, 2131362100, "field 'mTvBar1'");
    view = finder.findRequiredView(source, 2131362485, "field 'mTvBar2'");
    target.tvBar2 = finder.castView(view, 2131362485, "field 'mTvBar2'");
    view = finder.findRequiredView(source, 2131362416, "field 'mTvOfficeTime'");
    target.tvOfficeTime = finder.castView(view, 2131362416, "field 'mTvOfficeTime'");
    view = finder.findRequiredView(source, 2131362417, "field 'mTvOfficeRemarks'");
    target.tvOfficeRemarks = finder.castView(view, 2131362417, "field 'mTvOfficeRemarks'");
  }

  @Override public void reset(T target) {
    target.imgNotifyBar = null;
    target.tvBar1 = null;
    target.tvBar2 = null;
    target.tvOfficeTime = null;
    target.tvOfficeRemarks = null;
  }
}
