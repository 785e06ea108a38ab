/*
 * Connects an AppInfoViewHolder to its row layout. inject looks up the logo, description and title
 * views by id in source, casts them and stores them. It then sets a listener on the download view
 * that calls openDownloadUrl. reset nulls the three view fields again.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class AppDownloadAdapter$AppInfoViewHolder$$ViewInjector<T extends AppDownloadAdapter$AppInfoViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the id is absent from the row, and the quoted text names the
        // field in the error.
        target.ivLogo = ((ImageView)finder.castView(
                (View)finder.findRequiredView(source, 2131361959, "field 'mIvLogo'"), 2131361959, "field 'mIvLogo'"));
        target.tvDescription = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362780,
                "field 'mTvDescription'"), 2131362780, "field 'mTvDescription'"));
        target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361941,
                "field 'mTvTitle'"), 2131361941, "field 'mTvTitle'"));
        ((View)finder.findRequiredView(source, 2131362779, "method 'onDownloadApp'")).setOnClickListener(
                new AppDownloadAdapter$AppInfoViewHolder$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T target) {
        target.ivLogo = null;
        target.tvDescription = null;
        target.tvTitle = null;
    }
}
