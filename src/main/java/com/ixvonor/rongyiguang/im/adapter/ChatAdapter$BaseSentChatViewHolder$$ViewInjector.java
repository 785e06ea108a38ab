/*
 * Adds the status icon and progress bar of sent chat rows on top of the shared date, avatar and
 * name views, and makes a tap on the status icon call resendMessage. The sent face, message,
 * picture, voice and commodity injectors extend this one, so every sent row gets these views and
 * the resend tap.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/** Binds the views and clicks ChatAdapter.BaseSentChatViewHolder declares with @InjectView and @OnClick. */
public class ChatAdapter$BaseSentChatViewHolder$$ViewInjector<T extends ChatAdapter.BaseSentChatViewHolder> extends ChatAdapter$BaseChatViewHolder$$ViewInjector<T> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The shared views are bound first. Reset mirrors this order by clearing them through
        // super before its own two fields.
        super.inject(finder, target, source);
        target.statusView = finder.findRequiredView(source, R.id.mIvStatus, "field 'statusView'");
        target.progressBar = finder.findRequiredView(source, R.id.mProgressBar, "field 'progressBar'");
        ((View) finder.findRequiredView(source, R.id.mIvStatus, "method 'resendMessage'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resendMessage();
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.statusView = null;
        target.progressBar = null;
    }
}
