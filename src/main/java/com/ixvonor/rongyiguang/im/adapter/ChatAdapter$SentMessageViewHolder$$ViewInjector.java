/*
 * Binds a sent message row's text view after the shared and sent views, including the resend tap,
 * that the base sets up.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

/** Binds the views and clicks ChatAdapter.SentMessageViewHolder declares with @InjectView and @OnClick. */
public class ChatAdapter$SentMessageViewHolder$$ViewInjector<T extends ChatAdapter.SentMessageViewHolder> extends ChatAdapter$BaseSentChatViewHolder$$ViewInjector<T> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        // Required: a row layout without mTvContent throws here, with contentView named in the
        // message.
        target.contentView = finder.findRequiredView(source, R.id.mTvContent, "field 'contentView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.contentView = null;
    }
}
