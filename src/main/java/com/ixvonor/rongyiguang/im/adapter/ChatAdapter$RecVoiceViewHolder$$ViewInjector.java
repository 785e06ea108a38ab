/*
 * Binds a received voice row: the shared chat views, then the voice icon, length text, status icon
 * and progress bar. Reset clears them after the shared views.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

/** Binds the views and clicks ChatAdapter.RecVoiceViewHolder declares with @InjectView and @OnClick. */
public class ChatAdapter$RecVoiceViewHolder$$ViewInjector<T extends ChatAdapter.RecVoiceViewHolder> extends ChatAdapter$BaseChatViewHolder$$ViewInjector<T> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        target.voiceView = finder.findRequiredView(source, R.id.mIvVoice, "field 'voiceView'");
        target.lengthView = finder.findRequiredView(source, R.id.mTvLength, "field 'lengthView'");
        // The status icon and progress bar are bound here directly rather than through the sent
        // base. No tap listener is attached to the status icon in this row.
        target.statusView = finder.findRequiredView(source, R.id.mIvStatus, "field 'statusView'");
        target.progressBar = finder.findRequiredView(source, R.id.mProgressBar, "field 'progressBar'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.voiceView = null;
        target.lengthView = null;
        target.statusView = null;
        target.progressBar = null;
    }
}
