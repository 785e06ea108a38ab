/*
 * Binds the share fragment's views. inject finds the content field and the share button by id and
 * casts each one to its field type. It then gives the button the click listener that calls
 * onShare. findRequiredView fails and names the field if a view is missing. reset nulls both
 * fields so the fragment keeps no stale views.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class ShareFragment$$ViewInjector<T extends ShareFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362420, "field 'mFlShareContent'");
    target.mFlShareContent = finder.castView(view, 2131362420, "field 'mFlShareContent'");
    view = finder.findRequiredView(source, 2131362421, "field 'mPbShare' and method 'onShare'");
    target.mPbShare = finder.castView(view, 2131362421, "field 'mPbShare'");
    view.setOnClickListener(new ShareFragment$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    target.mFlShareContent = null;
    target.mPbShare = null;
  }
}
