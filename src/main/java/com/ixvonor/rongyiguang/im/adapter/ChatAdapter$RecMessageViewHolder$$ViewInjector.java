/*
 * Binds the text view of a received message row on top of the shared chat views. Reset clears the
 * shared views first, then this one.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

/** Binds the views and clicks ChatAdapter.RecMessageViewHolder declares with @InjectView and @OnClick. */
public class ChatAdapter$RecMessageViewHolder$$ViewInjector<T extends ChatAdapter.RecMessageViewHolder> extends ChatAdapter$BaseChatViewHolder$$ViewInjector<T> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        // mTvContent is also the id bound for sent message rows, so both row layouts need it.
        target.contentView = finder.findRequiredView(source, R.id.mTvContent, "field 'contentView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.contentView = null;
    }
}
