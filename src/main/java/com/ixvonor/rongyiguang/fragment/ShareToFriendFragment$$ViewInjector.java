/*
 * Binds the grid view of an inflated ShareToFriendFragment layout to its mGvTellFriend field as a
 * required view. reset nulls that field when the fragment's view is destroyed.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class ShareToFriendFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.ShareToFriendFragment> {
    @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.ShareToFriendFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_tell_friend, "field 'mGvTellFriend'");
        target.mGvTellFriend = (com.ixvonor.rongyiguang.view.FullyExpandedGridView) view;
    }

    @Override public void reset(com.ixvonor.rongyiguang.fragment.ShareToFriendFragment target) {
        target.mGvTellFriend = null;
    }
}
