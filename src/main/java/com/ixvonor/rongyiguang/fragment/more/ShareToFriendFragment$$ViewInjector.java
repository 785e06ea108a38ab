/*
 * Binds the share grid: inject uses the finder to look up the required view with the given id in
 * source, casts it to FullyExpandedGridView and stores it in mGvTellFriend, and reset sets that
 * field back to null.
 */
package com.ixvonor.rongyiguang.fragment.more;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.view.FullyExpandedGridView;

public class ShareToFriendFragment$$ViewInjector<T extends ShareToFriendFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131362422, "field 'mGvTellFriend'");
    target.mGvTellFriend = (FullyExpandedGridView) finder.castView(view, 2131362422, "field 'mGvTellFriend'");
  }

  @Override public void reset(T target) {
    target.mGvTellFriend = null;
  }
}
