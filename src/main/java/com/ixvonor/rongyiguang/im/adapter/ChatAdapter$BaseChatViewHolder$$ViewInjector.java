/*
 * Binds the date, avatar and name views that every chat row has. Each received-row and sent-row
 * injector extends this one and calls it first, so these three ids must exist in every chat row
 * layout. Its reset is likewise called first by theirs.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

/** Binds the views and clicks ChatAdapter.BaseChatViewHolder declares with @InjectView and @OnClick. */
public class ChatAdapter$BaseChatViewHolder$$ViewInjector<T extends ChatAdapter.BaseChatViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.dateView = finder.findRequiredView(source, R.id.mTvDate, "field 'dateView'");
        target.avatarView = finder.findRequiredView(source, R.id.mCivLogo, "field 'avatarView'");
        target.nameView = finder.findRequiredView(source, R.id.mTvName, "field 'nameView'");
    }

    @Override
    public void reset(T target) {
        target.dateView = null;
        target.avatarView = null;
        target.nameView = null;
    }
}
