/*
 * Binds a received picture row: the shared chat views, then the picture, progress bar, percentage
 * text and loading layout, all required. Reset clears them in the same order after the shared
 * views.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

/** Binds the views and clicks ChatAdapter.RecPictureViewHolder declares with @InjectView and @OnClick. */
public class ChatAdapter$RecPictureViewHolder$$ViewInjector<T extends ChatAdapter.RecPictureViewHolder> extends ChatAdapter$BaseChatViewHolder$$ViewInjector<T> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        target.pictureView = finder.findRequiredView(source, R.id.mIvPicture, "field 'pictureView'");
        // Unlike the sent picture row, which gets its progress bar from the sent base, the
        // received row binds mProgressBar itself, so its layout needs that id too.
        target.progressBar = finder.findRequiredView(source, R.id.mProgressBar, "field 'progressBar'");
        target.percentView = finder.findRequiredView(source, R.id.mTvPercentage, "field 'percentView'");
        target.loadingView = finder.findRequiredView(source, R.id.mLlLoading, "field 'loadingView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.pictureView = null;
        target.progressBar = null;
        target.percentView = null;
        target.loadingView = null;
    }
}
