/*
 * Binds a sent face row's face view after the shared and sent views that the base injector sets
 * up. Reset clears them in the same order.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

/** Binds the views and clicks ChatAdapter.SentFaceViewHolder declares with @InjectView and @OnClick. */
public class ChatAdapter$SentFaceViewHolder$$ViewInjector<T extends ChatAdapter.SentFaceViewHolder> extends ChatAdapter$BaseSentChatViewHolder$$ViewInjector<T> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        // Required: a row layout without mGtvFace throws here, with faceView named in the message.
        target.faceView = finder.findRequiredView(source, R.id.mGtvFace, "field 'faceView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.faceView = null;
    }
}
